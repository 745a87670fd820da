/*
 * Wears down one player's helmet each time run is called. The helmet is matched against
 * TsSettings' helmet materials. The five vanilla helmet types lose item durability, and any other
 * listed material is treated as a block worn on the head, whose remaining durability is kept in
 * its lore. A helmet that runs out is removed, and block helmets also report the remaining count
 * or a break message on the action bar. NullPointerExceptions in either path are swallowed, so a
 * missing helmet or meta simply ends the run.
 */
package me.GarveNex;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class HelmetDecayTask implements Runnable{
    
    private Player player;

    public HelmetDecayTask(Player player) {
        this.player =  player;
    }
   
    private Random r=new Random();
    /**
     * Drawn once per instance from 0 to 999999, so every run of the same instance reuses it. A
     * value below 10 (ten in a million) makes RealHelmet remove the helmet outright.
     */
    int breakRoll=r.nextInt(1000000);
	boolean hasDLore = false;

	public void run()
	    {  
		
		try {	
				if(player.getInventory().getHelmet() != null){
				for ( Material mat : TsSettings.getHelmetMaterials()) {
						    // The matching material picks the path: vanilla helmet types go to
						    // RealHelmet, and every other listed material goes to BlockHelmet.
						    if(player.getInventory().getHelmet().getType() == mat){
						    	if(mat == Material.DIAMOND_HELMET || mat == Material.GOLDEN_HELMET || mat == Material.IRON_HELMET || mat == Material.LEATHER_HELMET || mat == Material.CHAINMAIL_HELMET) {
							    RealHelmet();
							} else {
								BlockHelmet(TsSettings.getHelmetMaterials());
							}
						}
				    
				}
			} 
		} catch ( NullPointerException e1 ){
		}
	}	
	   public void RealHelmet(){
		            int MaxDurability = player.getInventory().getHelmet().getType().getMaxDurability();
				    if(breakRoll<10){
				        	
						   player.getInventory().setHelmet(null);                         
							} 
				        else{
					    int durability = player.getInventory().getHelmet().getDurability();
					    // The damage value grows by 1 to 10 per run. For example, with max 55 and
					    // damage 50, a roll of 7 gives 57, which exceeds 55, so the helmet is
					    // removed.
					    int rand = r.nextInt(10) + 1;
					    player.getInventory().getHelmet().setDurability((short)(durability + rand));
					    durability = durability + rand;
				        	if(durability > MaxDurability){                     
							   player.getInventory().setHelmet(null);                         
					        }	
				        	
				        }
			} 

	   @SuppressWarnings("deprecation")
	public void BlockHelmet(Material[] material){
		            Material[] blockMat = new Material[TsSettings.getHelmetMaterials().length - 5];
		            int i = 0;
		            String OnHead = player.getInventory().getHelmet().getType().name();
		            // The maximum comes from a config key equal to the material's enum name; a
		            // missing key reads as 0.
		            int maxDurability = ToxicWorld.getInstance().getConfig().getInt(OnHead);
	        	    int blockDurabilityDamage = 0;
	        	    // Because blockDurabilityDamage starts at 0, DurabilityLeft begins at the full
	        	    // maximum until a lore line overrides it.
	        	    int DurabilityLeft = maxDurability - blockDurabilityDamage;
                    ItemMeta itemMeta;
                    itemMeta = player.getInventory().getHelmet().getItemMeta();
	        	    ArrayList<String> BlockOnHeadLore = new ArrayList<String>();
                try {
		            for (Material item : material) {
		            	if(!(item.equals(Material.DIAMOND_HELMET))|| !(item.equals(Material.GOLDEN_HELMET))|| !(item.equals(Material.IRON_HELMET))|| !(item.equals(Material.CHAINMAIL_HELMET))||!(item.equals(Material.LEATHER_HELMET))){
		            		if (i < material.length - 5)
			            		blockMat[i++] = item;
		            	}
		            }
		            
		            if(player.getInventory().getHelmet().getItemMeta().hasLore()){
			            for(String line : player.getInventory().getHelmet().getItemMeta().getLore()) {
			    		                     			
			    		                     // Only a line starting exactly with "Durability
			    		                     // left:" is read. The text after the prefix, stripped
			    		                     // of color codes, must parse as an int, or parseInt
			    		                     // throws NumberFormatException, which the catch below
			    		                     // does not handle. Lore with no such line leaves
			    		                     // DurabilityLeft at the maximum.
			    		                     if (line.startsWith("Durability left:")) {
			                                String DurabilityLeftInLore = line.replace("Durability left: ", "");
			                                DurabilityLeftInLore = DurabilityLeftInLore.replace(DurabilityLeftInLore, ChatColor.stripColor(DurabilityLeftInLore));
			    			                int DurabilityFromLore = Integer.parseInt(DurabilityLeftInLore);
			    			                DurabilityLeft = DurabilityFromLore;
			                             } 
		          		}	
		            }
		           // The first time a block is worn, it gets two lore lines carrying the full
		           // maximum, and this same run still deducts damage below.
		           if(!player.getInventory().getHelmet().getItemMeta().hasLore()){
        	            maxDurability = ToxicWorld.getInstance().getConfig().getInt(OnHead);
        	    	    DurabilityLeft = maxDurability - blockDurabilityDamage;
		            BlockOnHeadLore.add(ChatColor.DARK_PURPLE + "Used as helmet");
        			    BlockOnHeadLore.add("Durability left: " + DurabilityLeft);
        	    	    itemMeta.setLore(BlockOnHeadLore);
                        player.getInventory().getHelmet().setItemMeta(itemMeta);
                        
		           }  
		           
        	            // Damage per run is 1 to N, where N is the "<NAME>_Damage" config value. N
        	            // must be positive, since nextInt rejects zero or less. Without that key
        	            // the range is 1 to 6.
        	            if(ToxicWorld.getInstance().getConfig().contains(OnHead + "_Damage")) {
        	            	int rand = r.nextInt(ToxicWorld.getInstance().getConfig().getInt(OnHead + "_Damage")) + 1;
                            BlockOnHeadLore.remove(ChatColor.DARK_PURPLE + "Used as helmet");
                            BlockOnHeadLore.remove("Durability left: " + DurabilityLeft);
                            blockDurabilityDamage += rand;
        	            	DurabilityLeft -= blockDurabilityDamage;
           				    BlockOnHeadLore.add(ChatColor.DARK_PURPLE + "Used as helmet");
           				    BlockOnHeadLore.add("Durability left: " + DurabilityLeft);
           				    itemMeta.setLore(BlockOnHeadLore);
                            player.getInventory().getHelmet().setItemMeta(itemMeta);
        	                } else {
        	        	     // For example, with lore reading 40 and a roll of 4, DurabilityLeft
        	        	     // becomes 36 and the action bar shows "36 durability remains...".
        	        	     int rand = r.nextInt(6) + 1;
        	        	     BlockOnHeadLore.remove(ChatColor.DARK_PURPLE + "Used as helmet");
                             BlockOnHeadLore.remove("Durability left: " + DurabilityLeft);
                             blockDurabilityDamage += rand;
        	            	 DurabilityLeft -= blockDurabilityDamage;
           				    itemMeta.setLore(BlockOnHeadLore);
                            player.getInventory().getHelmet().setItemMeta(itemMeta);
		                    BlockOnHeadLore.add(ChatColor.DARK_PURPLE + "Used as helmet");
		                    BlockOnHeadLore.add("Durability left: " + DurabilityLeft);
           				    itemMeta.setLore(BlockOnHeadLore);
		                    player.getInventory().getHelmet().setItemMeta(itemMeta);
                     }
        	           // The helmet breaks only once the value drops below zero, so reaching
        	           // exactly 0 keeps it for one more run.
        	           if(DurabilityLeft < 0){
        	    	         player.getInventory().setHelmet(null);
			                 ActionBarAPI.sendActionBar(player,TsSettings.getHelmetBreakMessage());
        	    	         } else {
					        ActionBarAPI.sendActionBar(player,DurabilityLeft + " durability remains...");
		                }
		             } catch ( NullPointerException e ){
		     		}
		    }

}
