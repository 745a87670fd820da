// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class Chunk {
	private final List<Block> blocks;

	Chunk(List<Block> blocks) {
		this.blocks = blocks;
	}

	/** The beacons of this chunk, the only tile entities that the stand-in keeps. */
	public BlockState[] getTileEntities() {
		List<BlockState> tiles = new ArrayList<BlockState>();
		for (Block block : blocks) {
			if (block.getType() == Material.BEACON) {
				tiles.add(block.getState());
			}
		}
		return tiles.toArray(new BlockState[0]);
	}
}
