package me.GarveNex;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class WaterCheck
  implements Listener
{
  /**
   * One flag shared by every player. It holds the result for whichever player moved last, and the
   * method below ignores its player argument.
   */
  public static boolean FoundToxicWater = false;
  public static WaterCheck PlayerMoveEvent;
  
  public static boolean FoundToxicWater(Player player)
  {
    if (FoundToxicWater) {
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
    // Looks only at the block at the player's feet position.
    Material m = event.getPlayer().getLocation().getBlock().getType();
    if (((m == Material.STATIONARY_WATER) || (m == Material.WATER)) && (ToxicWorld.getInstance().getConfig().getBoolean("Water_Toxic")))
    {
      FoundToxicWater = true;
    }
    else
    {
      FoundToxicWater = false;
    }
  }
}
