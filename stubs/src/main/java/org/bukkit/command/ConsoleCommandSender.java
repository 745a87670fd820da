// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {

	public void sendMessage(String message) {
		Bukkit.getServer().print(message);
	}
}
