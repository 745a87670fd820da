package me.GarveNex;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Per player, by name, whether the toxic-air warning has been shown since the player was last
 * safe, so the warning comes once per exposure.
 */
public class Message {
	private static Map<String, Boolean> shown = new HashMap<String, Boolean>();

	public static void initPlayer(Player player) {
		shown.put(player.getName(), false);
	}

	public static void clearMessage(Player player) {
		shown.remove(player.getName());
	}

	/**
	 * Shows Toxic_Air_Message when the player is first poisoned, and unsets it once the player is
	 * safe.
	 */
	public static void toxicAir(Player player, boolean poisoned) {
		if (!poisoned) {
			shown.put(player.getName(), false);
		} else if (!Boolean.TRUE.equals(shown.get(player.getName()))) {
			ActionBarAPI.sendActionBar(player, ToxicWorld.getInstance().getConfig().getString("Toxic_Air_Message"));
			shown.put(player.getName(), true);
		}
	}
}
