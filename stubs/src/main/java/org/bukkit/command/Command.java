// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
