/*
 * Keeps a shared set of the names of players who are standing in water while the Water_Toxic
 * switch is on. Each move event adds or removes only the moving player, and other code asks
 * FoundToxicWater for the current state.
 */
package me.GarveNex;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class WaterCheck
  implements Listener
{
  /**
   * The names of the players in toxic water, each updated by that player's own move events.
   */
  public static Set<String> playersInToxicWater = new HashSet<String>();
  public static WaterCheck PlayerMoveEvent;
  
  /**
   * Looks up by name, so the result is only as current as that player's last move event.
   */
  public static boolean FoundToxicWater(Player player)
  {
    if (playersInToxicWater.contains(player.getName())) {
      return true;
    }
    return false;
  }
  
  @EventHandler
  public void onPlayerMove(PlayerMoveEvent event)
  {
    Player player = event.getPlayer();
    if ((!player.isOnline()) && (!player.getPlayer().isOp())) {
      return;
    }
    // The block at the player's feet decides the check, so swimming with only the head in water is
    // not counted.
    Material m = event.getPlayer().getLocation().getBlock().getType();
    if (((m == Material.STATIONARY_WATER) || (m == Material.WATER)) && (ToxicWorld.getInstance().getConfig().getBoolean("Water_Toxic")))
    {
      playersInToxicWater.add(player.getName());
    }
    else
    {
      // Turning Water_Toxic off clears each player on their next move, not all players at once.
      playersInToxicWater.remove(player.getName());
    }
  }
}
