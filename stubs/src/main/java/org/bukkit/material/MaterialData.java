// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit.material;

import org.bukkit.Material;

/** A material with its data value; two are equal when both match. */
public class MaterialData {
	private final Material type;
	final byte data;

	public MaterialData(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof MaterialData && ((MaterialData) other).type == type && ((MaterialData) other).data == data;
	}

	@Override
	public int hashCode() {
		return type.hashCode() * 31 + data;
	}
}
