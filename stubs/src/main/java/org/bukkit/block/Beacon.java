// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit.block;

/** A beacon's tier is its block's data value. */
public class Beacon extends BlockState {

	Beacon(Block block) {
		super(block);
	}

	public int getTier() {
		return block.getData();
	}
}
