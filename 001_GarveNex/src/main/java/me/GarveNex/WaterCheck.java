package me.GarveNex;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Tracks, per player, whether the player's last move ended in water while toxic water is enabled.
 */
public class WaterCheck implements Listener {

	/**
	 * The names of the players in toxic water, updated by each player's own move events.
	 */
	public static Set<String> playersInToxicWater = new HashSet<String>();
	public static WaterCheck PlayerMoveEvent;

	public static boolean FoundToxicWater(Player player) {
		if (playersInToxicWater.contains(player.getName())) {
			return true;
		}
	return false; 
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		Entity boat = player.getVehicle();
		boolean isBoat = false;
		// Riding a boat keeps the flag false, even over water.
		if ((boat != null) && (boat.getType() == EntityType.BOAT)) {
			isBoat = true;
		}
		
		if (player.isOnline() || player.getPlayer().isOp()) {
			Material m = event.getPlayer().getLocation().getBlock().getType();
			if ((m == Material.WATER) && (ToxicWorld.getInstance().getConfig().getBoolean("Water_Toxic")) && !isBoat) {
			playersInToxicWater.add(player.getName());
			} 
			else {
			playersInToxicWater.remove(player.getName());
			}
		}
	}
}
