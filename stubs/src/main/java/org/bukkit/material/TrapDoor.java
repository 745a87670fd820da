// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit.material;

import org.bukkit.Material;

/** A trapdoor is open when bit 4 of its data is set. */
public class TrapDoor extends MaterialData {

	public TrapDoor(Material type, byte data) {
		super(type, data);
	}

	public boolean isOpen() {
		return (data & 4) != 0;
	}
}
