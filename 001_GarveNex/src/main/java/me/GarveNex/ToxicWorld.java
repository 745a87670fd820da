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

/**
 * Main plugin class. It also listens for join and quit events, and the other listeners read config
 * through its static instance.
 */
public class ToxicWorld extends JavaPlugin implements Listener, Plugin {

	Plugin plugin;
	FileConfiguration config;
	File configFile;
	private static Plugin instance;
	private boolean listenersRegistered;
	
	/**
	 * Set in the constructor so getInstance() works as soon as the server creates the plugin,
	 * before onEnable runs.
	 */
	public ToxicWorld() {
        ToxicWorld.instance = this;
    }

	public void onEnable() {

		// Busy loop for one second to count iterations as a rough speed estimate
		long beginTime = System.currentTimeMillis();
		// Spins on the server thread for about one second while enabling. The counter only feeds
		// the estimate printed below.
		long endTime = beginTime + 1000;
		long counter = 0L;
		for (; ; ) {
			double sqrt = Math.sqrt(counter);
			long cTime = System.currentTimeMillis();
			if (cTime > endTime) {
				break;
			}
			counter++;
		}
		// getConfig() loads the config file on first call, so the settings are available before
		// the world tasks below read them.
		this.config = getConfig();

		Server s = getServer();
		ConsoleCommandSender base = s.getConsoleSender();
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("              ").append(" TTTTTTTTTTTTTTTT ").append(" OOOOOOOOOOOOOO ").append(" XXXXX     XXXXX ").append(" III ").append(" CCCCCCCCCCC ").toString());
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("              ").append(" TTTTTTT TTTTTTTT ").append(" O OOOOOOOOOO O ").append(" XXX XX   XX XXX ").append(" I I ").append(" C CCCCCCCCC ").toString());
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("              ").append("       T T        ").append(" O O        O O ").append("   XX XX XX XX   ").append(" I I ").append(" C C         ").toString());
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("              ").append("       T T        ").append(" O O        O O ").append("    XX XXX XX    ").append(" I I ").append(" C C         ").toString());
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("              ").append("       T T        ").append(" O O        O O ").append("    XX XXX XX    ").append(" I I ").append(" C C         ").toString());
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("              ").append("       T T        ").append(" O O        O O ").append("   XX XX XX XX   ").append(" I I ").append(" C C         ").toString());
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("              ").append("       T T        ").append(" O OOOOOOOOOO O ").append(" XXX XX   XX XXX ").append(" I I ").append(" C CCCCCCCCC ").toString());
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("              ").append("       TTT        ").append(" OOOOOOOOOOOOOO ").append(" XXXXX     XXXXX ").append(" III ").append(" CCCCCCCCCCC ").toString());
		base.sendMessage("");
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("         ").append(" ww                     ww ").append(" OOOOOOOOOOOOOO ").append(" RRR  RRRR  ").append(" LLL       ").append("  DDDDDDD     ").toString());
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("         ").append("  ww                   ww  ").append(" O OOOOOOOOOO O ").append(" R R R  R R ").append(" L L       ").append("  D     DDD   ").toString());
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("         ").append("   ww                 ww   ").append(" O O        O O ").append(" R RR    R  ").append(" L L       ").append("  D DDDD  DD  ").toString());
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("         ").append("    ww               ww    ").append(" O O        O O ").append(" R R        ").append(" L L       ").append("  D D   D  DD ").toString());
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("         ").append("     ww     www     ww     ").append(" O O        O O ").append(" R R        ").append(" L L       ").append("  D D   D  DD ").toString());
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("         ").append("      ww   ww ww   ww      ").append(" O O        O O ").append(" R R        ").append(" L L       ").append("  D DDDD  DD  ").toString());
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("         ").append("       ww ww   ww ww       ").append(" O OOOOOOOOOO O ").append(" R R        ").append(" L LLLLLLL ").append("  D     DDD   ").toString());
		base.sendMessage((new StringBuilder()).append(ChatColor.GREEN).append("         ").append("        www     www        ").append(" OOOOOOOOOOOOOO ").append(" RRR        ").append(" LLLLLLLLL ").append("  DDDDDDD     ").toString());
		base.sendMessage("[ToxicWorld]");
		// Extrapolates one second to a minute. For example, 2,000,000 iterations print
		// 120,000,000.
		base.sendMessage((new StringBuilder("[ToxicWorld]         ")).append(ChatColor.AQUA).append((long)(counter * 60L)).append(ChatColor.DARK_AQUA).append(" estimated loops in 1 minute").toString());
		// Only worlds whose mode is 1 get an AmbianceTask. With no delay given, it is scheduled
		// once to run on the next server tick.
		for (String s2 : TsSettings.getAffectedWorlds()) {
			base.sendMessage((new StringBuilder("[ToxicWorld] ")).append(ChatColor.BOLD).append(" Making ").append(ChatColor.DARK_AQUA).append(ChatColor.ITALIC).append(s2).toString());
			if (TsSettings.getMode(s2) == 1) {
				AmbianceTask toxicity = new AmbianceTask(this, s2);
				getServer().getScheduler().scheduleSyncDelayedTask(this, toxicity);
			}
		}
		// Registers this class so onPlayerJoin and onPlayerLeave receive events.
		getServer().getPluginManager().registerEvents(this, this);
	}

	public void onDisable() {

	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Message.initPlayer(event.getPlayer());
		
		PoisonCheckTask playerChecker = new PoisonCheckTask(this, event.getPlayer());
		// The delay of 200 ticks is 10 seconds at the normal 20 ticks per second.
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
		Message.clearMessage(event.getPlayer());
	}

	static Plugin getInstance() {
		return instance;
	}

	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("ToxicReload")) {
			// Re-reads the file from disk, then writes the loaded values back. Edits made to the
			// file on disk take effect before the save.
			reloadConfig();
			saveConfig();
			sender.sendMessage((new StringBuilder())
					.append("Reloaded ")
					.append(ChatColor.DARK_GREEN)
					.append(getServer().getPluginManager().getPlugin(getName()).getName())
					.append(ChatColor.GREEN).append(" config.").toString());
			return true;
		} else {
			sender.sendMessage(ChatColor.RED + "could not reload");}
		// Only a command that is not handled returns false.
		return false;
	}
}
