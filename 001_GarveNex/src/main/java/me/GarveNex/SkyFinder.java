/*
 * Base for deciding whether a spot is open to the sky; subclasses implement canSeeSky using the
 * helpers here. solidBlock treats a fixed set of thin or passable materials as not solid and every
 * other material as solid. These include air, torches, some plants, redstone parts, fences, gates,
 * some doors, rails, snow layers and wooden trapdoors. blockSeesSky scans a column upward and
 * fails at the first solid block or closed trapdoor. The Block and Location overloads only convert
 * their argument and forward it.
 */
package me.GarveNex;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.material.TrapDoor;

public abstract class SkyFinder {

	public abstract boolean canSeeSky(Location loc, int yModifier);
	
	protected boolean solidBlock(Block b) {
		return solidBlock(b.getType());
	}
	
	protected boolean solidBlock(Location l) {
		return solidBlock(l.getWorld().getBlockAt(l));
	}
	
	/**
	 * Any material not named here counts as solid and blocks the sky, so a passable type must be
	 * added to this list to be seen through.
	 */
	protected boolean solidBlock(Material type) {
		if (type == Material.AIR) {
			return false;
		} 
		if (type == Material.TORCH) {
			return false;
		} 
		if (type == Material.SUGAR_CANE){
			return false;
		}
		if(type == Material.OAK_SAPLING|| type == Material.SPRUCE_SAPLING|| type == Material.ACACIA_SAPLING|| type == Material.DARK_OAK_SAPLING){
			return false;
		}
		if(type == Material.COBWEB){
			return false;
		}
		if(type == Material.TALL_GRASS){
			return false;
		}
		if((type == Material.DEAD_BUSH)||(type == Material.DANDELION)|| (type == Material.ROSE_BUSH)|| (type == Material.BROWN_MUSHROOM)|| (type == Material.RED_MUSHROOM)){
			return false;
		}
		
		if(type == Material.REDSTONE_TORCH){
			return false;
		}
		if(type == Material.REDSTONE_WIRE){
			return false;
		}
		if(type == Material.LEVER){
			return false;
		}
		if(type == Material.REPEATER){
			return false;
		}
		if(type == Material.VINE){
			return false;
		}
		if(type == Material.CAKE){
			return false;
		}
		if(type == Material.LADDER){
			return false;
		}
		if(type == Material.OAK_FENCE){
			return false;
		}
		if(type == Material.BIRCH_FENCE){
			return false;
		}
		if(type == Material.SPRUCE_FENCE){
			return false;
		}
		if(type == Material.ACACIA_FENCE){
			return false;
		}
		if(type == Material.DARK_OAK_FENCE){
			return false;
		}
		if(type == Material.ACACIA_FENCE){
			return false;
		}
		if(type == Material.DARK_OAK_FENCE){
			return false;
		}
		if(type == Material.BIRCH_FENCE){
			return false;
		}
		if(type == Material.JUNGLE_FENCE){
			return false;
		}
		if(type == Material.ACACIA_FENCE_GATE){
			return false;
		}
		if(type == Material.DARK_OAK_FENCE_GATE){
			return false;
		}
		if(type == Material.BIRCH_FENCE_GATE){
			return false;
		}
		if(type == Material.JUNGLE_FENCE_GATE){
			return false;
		}
		if(type == Material.ACACIA_DOOR){
			return false;
		}
		if(type == Material.JUNGLE_DOOR){
			return false;
		}
		if(type == Material.OAK_FENCE_GATE){
			return false;
		}
		if(type == Material.BIRCH_FENCE_GATE){
			return false;
		}
		if(type == Material.SPRUCE_FENCE_GATE){
			return false;
		}
		if(type == Material.ACACIA_FENCE){
			return false;
		}
		if(type == Material.DARK_OAK_FENCE_GATE){
			return false;
		}
		if(type == Material.IRON_BARS){
			return false;
		}
		if(type == Material.RAIL){
			return false;
		}
		if(type == Material.POWERED_RAIL){
			return false;
		}
		if(type == Material.DETECTOR_RAIL){
			return false;
		}
		if(type == Material.SNOW){
			return false;
		}
		if(type == Material.IRON_DOOR){
			return false;
		}
		if(type == Material.OAK_TRAPDOOR || type == Material.BIRCH_TRAPDOOR || type == Material.SPRUCE_TRAPDOOR || type == Material.ACACIA_TRAPDOOR || type == Material.DARK_OAK_TRAPDOOR){
			return false;
		}
		if(type == Material.ROSE_BUSH){
			return false;
		}
		if(type == Material.TALL_GRASS){
			return false;
		}
		return true;
	}
	
	protected boolean blockSeesSky(Block b) {
		return blockSeesSky(b.getX(), b.getY(), b.getZ(), b.getWorld());
	}
	
	protected boolean blockSeesSky(Location l) {
		return blockSeesSky(l.getBlockX(), l.getBlockY(), l.getBlockZ(), l.getWorld());
	}
	@SuppressWarnings("deprecation")
	protected boolean blockSeesSky(int x, int y, int z, World w) {
		// A block below the highest block of its column fails at once, without scanning.
		if (y >= w.getHighestBlockYAt(x, z)) {
			// The scan includes the starting block itself and stops below 256, so a column that is
			// clear up to 255 sees the sky.
			for (int yy = y; yy < 256; ++yy) {
				Material blockType = w.getBlockAt(x, yy, z).getType();
	        	if(solidBlock(blockType)){
					return false;
					}
	        	// Only wooden trapdoors reach this test, since solidBlock returns false for them.
	        	// An iron trapdoor is already reported solid by the check above, so it blocks
	        	// whether open or shut. An open wooden trapdoor lets the scan continue upward.
	        	if((blockType == Material.OAK_TRAPDOOR || blockType == Material.BIRCH_TRAPDOOR || blockType == Material.SPRUCE_TRAPDOOR || blockType == Material.ACACIA_TRAPDOOR || blockType == Material.DARK_OAK_TRAPDOOR || blockType == Material.IRON_TRAPDOOR)){
	        		TrapDoor trapDoorBlock = (TrapDoor)w.getBlockAt(x, yy, z).getState().getData();
	        	if(trapDoorBlock.isOpen()==false){
	        		return false;
	        	}
	        }
	    }         
		return true;
	 }	
	return false;
	}
}
