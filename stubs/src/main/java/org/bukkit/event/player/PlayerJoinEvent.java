// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

	public PlayerJoinEvent(Player player) {
		super(player);
	}
}
