/*
 * Reschedules itself every 600 ticks while the plugin stays enabled, and DayNightDamage decides
 * whether a player's surroundings count as toxic. The constructor and DayNightDamage both write
 * the static fields, so every instance and every call share them and the last writer wins.
 */
package me.GarveNex;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;

/**
 * Self-rescheduling task; the static fields it sets are shared by every instance, so the most
 * recently built one decides which plugin and world run() looks up. DayNightDamage checks the
 * player's own world.
 */
public class AmbianceTask implements Runnable {
	private static int TICKS_PER_SECOND = 20;
	/**
	 * Multiplied by the 20 ticks per second to give a delay of 20 × 30 = 600 ticks between runs.
	 */
	private int SECONDS_BETWEEN_RESETS = 30;
	static Plugin plugin;
	static String worldName;
	static long DayHours;
	static long NightHours;
	Player player;
	
	/**
	 * The named world must be loaded, because its time is read at once.
	 */
	public AmbianceTask(Plugin plugin, String worldName){
		this.plugin = plugin;
		this.worldName = worldName;
		World world = plugin.getServer().getWorld(worldName);
		this.DayHours = world.getTime();
		this.NightHours = world.getTime();
	}	
	public void run(){
		
		try {
			plugin.getServer().getWorld(worldName);
			
		} catch (NullPointerException e ){
		}
		// Once the plugin is disabled no further delay is queued, so the repeating chain stops.
		if(ToxicWorld.getInstance().isEnabled()){
			Bukkit.getScheduler().scheduleSyncDelayedTask(ToxicWorld.getInstance(), this, (TICKS_PER_SECOND * SECONDS_BETWEEN_RESETS));
		}
	} 
	
	/**
	 * Checks run in a fixed order and the first match wins. A storm alone decides, by Toxic_Rain.
	 * Next, toxic water applies its effects and returns true. Last comes time of day. Both hour
	 * fields hold the same world time, so the day or the night branch always returns. For example,
	 * time 13000 with NightTime_Toxic false gives false.
	 */
	public static boolean DayNightDamage(Player player){
		
		World world = player.getWorld();
		DayHours = world.getTime();
		NightHours = world.getTime();
			if(world.hasStorm() && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Rain"))){
				return true;
			} else if(world.hasStorm() && !(ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Rain"))) {
				return false;
		
			} 
			
			if(WaterCheck.FoundToxicWater(player) && (ToxicWorld.getInstance().getConfig().getBoolean("Water_Toxic"))){
				for (PotionEffect effect : TsSettings.getToxicWaterEffects()) {
			     player.addPotionEffect(effect, true);
				}
			}if(WaterCheck.FoundToxicWater(player) && (ToxicWorld.getInstance().getConfig().getBoolean("Water_Toxic"))){
				return true;
			}
				
			if(DayHours < 12000 && (ToxicWorld.getInstance().getConfig().getBoolean("DayTime_Toxic"))) {
				return true;
		    }else 	if(DayHours < 12000 && !(ToxicWorld.getInstance().getConfig().getBoolean("DayTime_Toxic"))){		
		    	return false;
			}
			
			if(NightHours >= 12000 && (ToxicWorld.getInstance().getConfig().getBoolean("NightTime_Toxic"))){
					return true;
				
				}else if(NightHours >= 12000 && (!ToxicWorld.getInstance().getConfig().getBoolean("NightTime_Toxic"))) {
				   return false;
				}
			
			return true;
		}
	
}
