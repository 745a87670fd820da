/*
 * Main plugin class: it starts the plugin, reacts to joins and quits, and handles the reload
 * command. On enable it times a busy loop for one second and prints a banner with the estimated
 * loop rate. It then schedules an AmbianceTask for each configured world in mode 1 and registers
 * itself as a listener. Each join sets up the player's messages and schedules a delayed poison
 * check, and the first join after start also registers the food, water and beacon listeners. Other
 * classes reach the plugin and its config through the static instance set in the constructor.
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

public class ToxicWorld
  extends JavaPlugin
  implements Listener, Plugin
{
  Plugin plugin;
  FileConfiguration config;
  File configFile;
  /**
   * Set when the server constructs the plugin; other classes read the config through it via
   * getInstance.
   */
  private static Plugin instance;
  private boolean listenersRegistered;
  
  public ToxicWorld()
  {
    // Bukkit builds one instance per plugin load, so this static holds the running plugin from
    // construction onward.
    instance = this;
  }
  
	public void onEnable() {
		// The loop below runs on the enabling thread and holds it for about one second before the
		// rest of startup continues.
		long startTime = System.currentTimeMillis();
	    long endTime = startTime + 1000L;
	    long index = 0L;
	    // Count loop iterations for one second to estimate the loop rate
	    for (;;) {
	      double x = Math.sqrt(index);
	      long now = System.currentTimeMillis();
	      if (now > endTime) {
	        break;
	      }
	      index += 1L;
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
	    // The one-second count is scaled to a minute; for example 5,000,000 iterations print as
	    // 300,000,000.
	    console.sendMessage("[ToxicWorld]         " + ChatColor.AQUA + index * 60L + ChatColor.DARK_AQUA + " estimated loops in 1 minute");
	    for (String worldName : TsSettings.getAffectedWorlds()) {
	      console.sendMessage("[ToxicWorld] " + ChatColor.BOLD + " Making " + ChatColor.DARK_AQUA + ChatColor.ITALIC + worldName);
	      // Only worlds whose mode is 1 get an ambiance task; worlds with any other mode are only
	      // announced in the console.
	      if (TsSettings.getMode(worldName) == 1)
	      {
	        AmbianceTask task = new AmbianceTask(this, worldName);
	        // Scheduled with no delay, so the task runs on the main thread on the first tick after
	        // enabling.
	        getServer().getScheduler().scheduleSyncDelayedTask(this, task);
	      }
	    }
	    // Registers this class so that the join and quit handlers below receive events.
	    getServer().getPluginManager().registerEvents(this, this);
	   
  }
  
  public void onDisable() {}
  
  @EventHandler
  public void onPlayerJoin(PlayerJoinEvent pje)
  {
    Message.initPlayer(pje.getPlayer());
    PoisonCheckTask poisoncheck = new PoisonCheckTask(this, pje.getPlayer());
    // The delay is in ticks, so 200 ticks are about ten seconds at the normal 20 ticks per second.
    getServer().getScheduler().scheduleSyncDelayedTask(this, poisoncheck, 200);
    // The food, water and beacon listeners are registered once, on the first join after enable.
    // Until a player joins they do not receive events.
    if (!listenersRegistered) {
      listenersRegistered = true;
      Bukkit.getServer().getPluginManager().registerEvents(new ToxicFoodCheck(), this);
      Bukkit.getServer().getPluginManager().registerEvents(new WaterCheck(), this);
      Bukkit.getServer().getPluginManager().registerEvents(new BeaconCheck(), this);
    }
  }
  
  @EventHandler
  public void onPlayerLeave(PlayerQuitEvent pqe)
  {
    // Drops the player's message state on quit, pairing with the initPlayer call made on join.
    Message.clearMessage(pqe.getPlayer());
  }
  
  static Plugin getInstance()
  {
    return instance;
  }
  
   public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    boolean toReturn = false;
    // The command name is compared case-insensitively, so any capitalisation of ToxicReload
    // reloads the config.
    if (cmd.getName().equalsIgnoreCase("ToxicReload"))
    {
    	reloadConfig();
    	toReturn = true;
      sender.sendMessage("Reloaded " + ChatColor.DARK_GREEN + getServer().getPluginManager().getPlugin(getName()).getName() + ChatColor.GREEN + " config.");
    }
     else {
      // Any other command routed here returns false, which makes Bukkit show that command's usage
      // text after this message.
      sender.sendMessage(ChatColor.RED + "could not reload");
  }
	return toReturn;

}
}
