// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit;

import java.io.PrintStream;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Holds the one world, `world`, and prints what the console sees, colour codes stripped. */
public class Server {
	private final PrintStream out;
	private final World world = new World("world");
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();

	public Server(PrintStream out) {
		this.out = out;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void print(String line) {
		out.println(ChatColor.stripColor(line));
	}

	/** Prints an error of a handler, task or command on one line; the server goes on. */
	public void report(String what, Throwable error) {
		StackTraceElement[] trace = error.getStackTrace();
		print(what + " threw " + error + (trace.length > 0 ? " at " + trace[0] : ""));
	}
}
