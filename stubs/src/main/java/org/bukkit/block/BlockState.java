// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.material.MaterialData;
import org.bukkit.material.TrapDoor;

public class BlockState {
	final Block block;

	BlockState(Block block) {
		this.block = block;
	}

	public Location getLocation() {
		return new Location(block.getWorld(), block.getX(), block.getY(), block.getZ());
	}

	public MaterialData getData() {
		if (block.getType().name().endsWith("TRAPDOOR")) {
			return new TrapDoor(block.getType(), block.getData());
		}
		return new MaterialData(block.getType(), block.getData());
	}
}
