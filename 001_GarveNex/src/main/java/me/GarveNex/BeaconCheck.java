package me.GarveNex;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.block.Beacon;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Beacon safe-zone lookup; results pass through static fields, which each call starts afresh.
 */
public class BeaconCheck implements Listener{
	public static boolean FoundBeacon;
	public static Player player;
	static Map<Double, Location> map = new HashMap<Double, Location>();
	public static BeaconCheck PlayerMoveEvent;
	static int Tier;
	static int Distance;

    /**
     * True only when Beacon_Safe is enabled in the config and a beacon is close enough for its
     * tier.
     */
    public static boolean FoundBeacon(Player player){
    	if(ToxicWorld.getInstance().getConfig().getBoolean("Beacon_Safe") && isBeaconNear(player)){
			return true;
		}
		return false;
    }
	@SuppressWarnings("deprecation")
	public static Boolean isBeaconNear(Player player) {
		// A beacon recorded for another player or an earlier position must not decide this call.
		map.clear();
		try {
			if(player.isOnline()|| !player.getPlayer().isOp()){
				for (Chunk c : player.getWorld().getLoadedChunks()) {
					for (BlockState b : c.getTileEntities()) {
				
						if (b instanceof Beacon) {
							Beacon beacon = (Beacon) b;
							// Keyed by squared distance, so two beacons at exactly the same
							// distance share one entry. A beacon farther than one already
							// recorded is skipped, so Tier ends holding the nearest one's tier.
							double squared = player.getLocation().distanceSquared(beacon.getLocation());
							if (!map.isEmpty() && squared > Collections.min(map.keySet())) {
								continue;
							}
							map.put(squared, beacon.getLocation());
							if(beacon.getTier()==0){
								Tier = 0;
							}if(beacon.getTier()==1){
								Tier =  1;
							}if(beacon.getTier()==2){
								Tier =  2;
							}if(beacon.getTier()==3){
								Tier =  3;
							}if(beacon.getTier()==4){
								Tier =  4;
							}
				     	}
					}
				}
			}
			
		} catch (NoSuchElementException e ){
		}
		try {
			// Collections.min throws NoSuchElementException when no beacon was recorded; the catch
			// below turns that into false.
			double key = Collections.min(map.keySet());
			// The key is the squared distance, but the limit is checked against the real distance:
			// a beacon 3 and 4 blocks away has key 25 and distance 5.
			if(map.size() > 0 && ((map.get(key).distance(player.getLocation())) <= (ToxicWorld.getInstance().getConfig().getInt("Beacon_Safe_Zones.Level0_Distance"))) && Tier ==0){
				map.clear();
				return true;
			}if(map.size() > 0 &&((map.get(key).distance(player.getLocation())) <= (ToxicWorld.getInstance().getConfig().getInt("Beacon_Safe_Zones.Level1_Distance"))) && Tier ==1){
				map.clear();
				return true;
			}if(map.size() > 0 &&((map.get(key).distance(player.getLocation())) <= (ToxicWorld.getInstance().getConfig().getInt("Beacon_Safe_Zones.Level2_Distance"))) && Tier ==2){
				map.clear();
				return true;
			}if(map.size() > 0 &&((map.get(key).distance(player.getLocation())) <= (ToxicWorld.getInstance().getConfig().getInt("Beacon_Safe_Zones.Level3_Distance"))) && Tier ==3){
				map.clear();
				return true;
			}if(map.size() > 0 &&((map.get(key).distance(player.getLocation())) <= (ToxicWorld.getInstance().getConfig().getInt("Beacon_Safe_Zones.Level4_Distance"))) && Tier ==4){
				map.clear();
				return true;
			}
		} catch (NoSuchElementException e ){
		}
		return false;
	}
}
