// Stand-in for the ActionBarAPI plug-in, not that plug-in itself: prints what the player would see.
package com.connorlinfoot.actionbarapi;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ActionBarAPI {

	public static void sendActionBar(Player player, String message) {
		Bukkit.getServer().print("[action bar " + player.getName() + "] " + message);
	}
}
