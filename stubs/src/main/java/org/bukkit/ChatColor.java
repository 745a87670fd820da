// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit;

public enum ChatColor {
	DARK_PURPLE('5');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public static String stripColor(String text) {
		return net.md_5.bungee.api.ChatColor.stripColor(text);
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
