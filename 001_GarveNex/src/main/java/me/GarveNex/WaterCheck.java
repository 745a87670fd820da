package me.GarveNex;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Tracks whether the last moving player stood in water while toxic water is enabled.
 */
public class WaterCheck implements Listener {

	/**
	 * There is one static flag for the whole server, overwritten by each move event.
	 * FoundToxicWater(player) returns it without consulting the player.
	 */
	public static boolean FoundToxicWater = false;
	public static WaterCheck PlayerMoveEvent;

	public static boolean FoundToxicWater(Player player) {
		if (FoundToxicWater) {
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
			FoundToxicWater = true;
			} 
			else {
			FoundToxicWater = false;
			}
		}
	}
}
