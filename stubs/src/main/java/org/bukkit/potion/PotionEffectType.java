// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit.potion;

/** The effects that config.yml names. */
public enum PotionEffectType {
	POISON, HUNGER, CONFUSION, WEAKNESS, SLOW;

	/** Null for a name that is no effect. */
	public static PotionEffectType getByName(String name) {
		for (PotionEffectType type : values()) {
			if (type.name().equalsIgnoreCase(name)) {
				return type;
			}
		}
		return null;
	}
}
