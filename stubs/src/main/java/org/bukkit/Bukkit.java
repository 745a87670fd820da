// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	private static Server server;

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
}
