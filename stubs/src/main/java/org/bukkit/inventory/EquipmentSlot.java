// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit.inventory;

/** The hand that a click came from. */
public enum EquipmentSlot {
	HAND, OFF_HAND
}
