// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit.inventory;

public class PlayerInventory {
	private ItemStack helmet;

	/** The worn stack itself, so that changes to it stay on the head. */
	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}
}
