/*
 * Boots the plugin and wires players to its listeners. On enable it times a one-second counting
 * loop and prints a banner with a per-minute estimate. It then schedules an AmbianceTask for each
 * affected world in mode 1 and registers its own join and quit handlers. Each join initialises
 * that player's messages and schedules a PoisonCheckTask ten seconds later; the first join also
 * registers the food, water and beacon listeners. The constructor publishes the static instance
 * those listeners use to reach the configuration, which the ToxicReload command reloads.
 */
package me.GarveNex;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class ToxicWorld extends JavaPlugin implements Listener, Plugin {

	Plugin plugin;
	FileConfiguration config;
	File configFile;
	/**
	 * Set in the constructor, which runs before onEnable, so getInstance() returns this plugin by
	 * the time any listener registered here fires.
	 */
	private static Plugin instance;
	/**
	 * False until the first join, and read and written only in onPlayerJoin.
	 */
	private boolean listenersRegistered;
	
	public ToxicWorld() {
        ToxicWorld.instance = this;
    }

	public void onEnable() {

		// Busy loop for one second to count iterations as a rough speed estimate
		long beginTime = System.currentTimeMillis();
		long endTime = beginTime + 1000;
		long counter = 0L;
		for (; ; ) {
			double sqrt = Math.sqrt(counter);
			long cTime = System.currentTimeMillis();
			// Strictly greater, so counting continues through the final millisecond; counter ends
			// as the number of completed iterations.
			if (cTime > endTime) {
				break;
			}
			counter++;
		}
		this.config = getConfig();

		Server server = getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage(ChatColor.GREEN + "              " + " TTTTTTTTTTTTTTTT " + " OOOOOOOOOOOOOO " + " XXXXX     XXXXX " + " III " + " CCCCCCCCCCC ");
		console.sendMessage(ChatColor.GREEN + "              " + " TTTTTTT TTTTTTTT " + " O OOOOOOOOOO O " + " XXX XX   XX XXX " + " I I " + " C CCCCCCCCC ");
		console.sendMessage(ChatColor.GREEN + "              " + "       T T        " + " O O        O O " + "   XX XX XX XX   " + " I I " + " C C         ");
		console.sendMessage(ChatColor.GREEN + "              " + "       T T        " + " O O        O O " + "    XX XXX XX    " + " I I " + " C C         ");
		console.sendMessage(ChatColor.GREEN + "              " + "       T T        " + " O O        O O " + "    XX XXX XX    " + " I I " + " C C         ");
		console.sendMessage(ChatColor.GREEN + "              " + "       T T        " + " O O        O O " + "   XX XX XX XX   " + " I I " + " C C         ");
		console.sendMessage(ChatColor.GREEN + "              " + "       T T        " + " O OOOOOOOOOO O " + " XXX XX   XX XXX " + " I I " + " C CCCCCCCCC ");
		console.sendMessage(ChatColor.GREEN + "              " + "       TTT        " + " OOOOOOOOOOOOOO " + " XXXXX     XXXXX " + " III " + " CCCCCCCCCCC ");
		console.sendMessage("");
		console.sendMessage(ChatColor.GREEN + "         " + " ww                     ww " + " OOOOOOOOOOOOOO " + " RRR  RRRR  " + " LLL       " + "  DDDDDDD     ");
		console.sendMessage(ChatColor.GREEN + "         " + "  ww                   ww  " + " O OOOOOOOOOO O " + " R R R  R R " + " L L       " + "  D     DDD   ");
		console.sendMessage(ChatColor.GREEN + "         " + "   ww                 ww   " + " O O        O O " + " R RR    R  " + " L L       " + "  D DDDD  DD  ");
		console.sendMessage(ChatColor.GREEN + "         " + "    ww               ww    " + " O O        O O " + " R R        " + " L L       " + "  D D   D  DD ");
		console.sendMessage(ChatColor.GREEN + "         " + "     ww     www     ww     " + " O O        O O " + " R R        " + " L L       " + "  D D   D  DD ");
		console.sendMessage(ChatColor.GREEN + "         " + "      ww   ww ww   ww      " + " O O        O O " + " R R        " + " L L       " + "  D DDDD  DD  ");
		console.sendMessage(ChatColor.GREEN + "         " + "       ww ww   ww ww       " + " O OOOOOOOOOO O " + " R R        " + " L LLLLLLL " + "  D     DDD   ");
		console.sendMessage(ChatColor.GREEN + "         " + "        www     www        " + " OOOOOOOOOOOOOO " + " RRR        " + " LLLLLLLLL " + "  DDDDDDD     ");
		console.sendMessage("[ToxicWorld]");
		// The one-second count times 60 is printed as a per-minute figure, e.g. 4,000,000
		// iterations print 240000000. The loop blocks the startup thread for that whole second.
		console.sendMessage("[ToxicWorld]         " + ChatColor.AQUA + counter * 60L + ChatColor.DARK_AQUA + " estimated loops in 1 minute");
		for (String worldName : TsSettings.getAffectedWorlds()) {
			console.sendMessage("[ToxicWorld] " + ChatColor.BOLD + " Making " + ChatColor.DARK_AQUA + ChatColor.ITALIC + worldName);
			// Only worlds in mode 1 get an AmbianceTask; worlds in other modes are announced but
			// nothing is scheduled for them here. With no delay argument, the task runs once on
			// the main thread at the next tick.
			if (TsSettings.getMode(worldName) == 1) {
				AmbianceTask task = new AmbianceTask(this, worldName);
				getServer().getScheduler().scheduleSyncDelayedTask(this, task);
			}
		}
		// Registers only this class's join and quit handlers; the other listeners wait for the
		// first join.
		getServer().getPluginManager().registerEvents(this, this);
	}

	public void onDisable() {

	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Message.initPlayer(event.getPlayer());
		
		PoisonCheckTask playerChecker = new PoisonCheckTask(this, event.getPlayer());
		// A delay of 200 ticks is ten seconds at the normal 20 ticks per second. A new task is
		// scheduled on every join, including rejoins.
		getServer().getScheduler().scheduleSyncDelayedTask(this, playerChecker, 200L);
		
		// These listeners are registered from the join handler, so none of them receives events
		// until the first player joins. The flag keeps later joins from registering them again,
		// which would fire each handler more than once per event.
		if (!listenersRegistered) {
			listenersRegistered = true;
			Bukkit.getServer().getPluginManager().registerEvents(new ToxicFoodCheck(), this);
			Bukkit.getServer().getPluginManager().registerEvents(new WaterCheck(), this);
			Bukkit.getServer().getPluginManager().registerEvents(new BeaconCheck(), this);
		}
		
	}

	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent event) {
		// Pairs with initPlayer on join, so whatever Message keeps for the player is cleared when
		// they leave.
		Message.clearMessage(event.getPlayer());
	}

	static Plugin getInstance() {
		return instance;
	}

	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("ToxicReload")) {
			// reloadConfig replaces the object that getConfig() returns, so listeners calling
			// getInstance().getConfig() per event see the new values. saveConfig then writes the
			// freshly loaded values back to disk.
			reloadConfig();
			saveConfig();
			sender.sendMessage("Reloaded "
					+ ChatColor.DARK_GREEN
					+ getServer().getPluginManager().getPlugin(getName()).getName()
					+ ChatColor.GREEN + " config.");
			return true;
		} else {
			// Reached for any other command routed to this plugin. Returning false makes Bukkit
			// show that command's usage text.
			sender.sendMessage(ChatColor.RED + "could not reload");}
		// Only a command that is not handled returns false.
		return false;
	}
}
