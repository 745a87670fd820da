// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/** Blocks kept by position; a position never set is AIR. The time runs from 0 to 23999. */
public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private long time;
	private boolean storm;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		Block block = blocks.get(key);
		if (block == null) {
			block = new Block(this, x, y, z);
			blocks.put(key, block);
		}
		return block;
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	/** The y of the column's highest non-air block, 0 for an empty column. */
	public int getHighestBlockYAt(int x, int z) {
		int highest = 0;
		for (Block block : blocks.values()) {
			if (block.getX() == x && block.getZ() == z && block.getType() != Material.AIR) {
				highest = Math.max(highest, block.getY());
			}
		}
		return highest;
	}

	/** Every chunk, 16 by 16 columns, that holds a block that is not air. */
	public Chunk[] getLoadedChunks() {
		Map<String, List<Block>> chunks = new HashMap<String, List<Block>>();
		for (Block block : blocks.values()) {
			if (block.getType() != Material.AIR) {
				String key = (block.getX() >> 4) + "," + (block.getZ() >> 4);
				if (!chunks.containsKey(key)) {
					chunks.put(key, new ArrayList<Block>());
				}
				chunks.get(key).add(block);
			}
		}
		List<Chunk> loaded = new ArrayList<Chunk>();
		for (List<Block> chunk : chunks.values()) {
			loaded.add(new Chunk(chunk));
		}
		return loaded.toArray(new Chunk[0]);
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time % 24000;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}
}
