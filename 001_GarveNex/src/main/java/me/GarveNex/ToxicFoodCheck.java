/*
 * Applies configured potion effects to a player who eats certain foods or right-clicks a placed
 * cake. The consume handler runs one separate check per food. Each check matches the eaten item,
 * then reads that food's on/off key from the plugin configuration, reached through
 * ToxicWorld.getInstance(). If the key is true, it applies all effects in the matching TsSettings
 * list. The interact handler does the same for cakes, but it tests the player's hunger instead of
 * a config key. The consume handler therefore depends on ToxicWorld having been constructed first,
 * since its static instance supplies the configuration.
 */
package me.GarveNex;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * Holds no state, so the one instance registered from ToxicWorld.onPlayerJoin serves all players.
 * Everything it needs comes from the event, the plugin configuration and TsSettings.
 */
public class ToxicFoodCheck implements Listener 
{
	

	/**
	 * The checks below are separate if statements, not an else-if chain. A match does not stop the
	 * later checks from running, and nothing prevents one item from matching more than one of
	 * them. The consume itself is never cancelled, so the food is still eaten normally.
	 */
	@EventHandler
	public void onPlayerItemConsumeEvent(PlayerItemConsumeEvent e) 
	{
		Player player = e.getPlayer();
		// These stacks are built on every event only so their getData() can be compared with the
		// eaten item's. Since 1.13 each fish is a material of its own, eaten with data 0, so every
		// stack takes data 0; the 1.12 values (salmon 1, clown fish 2, puffer fish 3) never match.
		ItemStack COOKED_FISH = new ItemStack(Material.COOKED_COD, 1, (short) 0);
		ItemStack COOKED_SALMON = new ItemStack(Material.COOKED_SALMON, 1, (short) 0);

		ItemStack RAW_FISH = new ItemStack(Material.COD, 1, (short) 0);
		ItemStack RAW_SALMON = new ItemStack(Material.SALMON, 1, (short) 0);
		ItemStack CLOWN_FISH = new ItemStack(Material.TROPICAL_FISH, 1, (short) 0);
		ItemStack PUFFER_FISH = new ItemStack(Material.PUFFERFISH, 1, (short) 0);
		
		
		
	// Type checks compare only the eaten stack's Material, so the stack's amount and any metadata
	// are ignored.
	if (e.getItem().getType().equals(Material.APPLE)) 
		{
			// The key is read on every consume rather than cached, so a ToxicReload takes effect
			// on the next bite. A key missing from both the file and the defaults reads as false,
			// which turns this food's effects off.
			if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Apple"))) 
			{				
						for (PotionEffect effect : TsSettings.getToxicAppleEffects()) 
						{
							// The second argument is Bukkit's force flag. An effect of the same
							// type already on the player is replaced, even by a weaker or shorter
							// one.
							player.addPotionEffect(effect, true);
					}
				}
			}

		if (e.getItem().getType().equals(Material.BAKED_POTATO)) 
		{
			if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Baked_Potato"))) 
			{
					for (PotionEffect effect : TsSettings.getToxicBakePotEffects()) 
					{
						player.addPotionEffect(effect, true);
					}
				}
			}
		
		if (e.getItem().getType().equals(Material.BEETROOT)) 
		{
			if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Beetroot"))) 
			{
					for (PotionEffect effect : TsSettings.getToxicBeetRootEffects()) 
					{
						player.addPotionEffect(effect, true);
					}
				}
			}
		
		if (e.getItem().getType().equals(Material.BEETROOT_SOUP)) 
		{
			if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Beetroot_Soup"))) 
			{
					for (PotionEffect effect : TsSettings.getToxicBRSEffects()) 
					{
						player.addPotionEffect(effect, true);
					}
				}
			}
		
		if (e.getItem().getType().equals(Material.BREAD)) 
		{
			if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Bread"))) 
			{
					for (PotionEffect effect : TsSettings.getToxicBreadEffects()) 
					{
						player.addPotionEffect(effect, true);
					}
				}
			}
		if (e.getItem().getType().equals(Material.CARROT)) 
		{
			if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Carrot"))) 
			{
					for (PotionEffect effect : TsSettings.getToxicCarrotEffects()) 
					{
						player.addPotionEffect(effect, true);
					}
				}
			}
		
		
		if (e.getItem().getType().equals(Material.CHORUS_FRUIT)) 
		{
			if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Chorus_Fruit"))) 
			{
					for (PotionEffect effect : TsSettings.getToxicChorusFruitEffects()) 
					{
						player.addPotionEffect(effect, true);
					}
				}
			}

		// Unlike the type checks, the fish checks compare the eaten item's getData() with that of
		// the stacks built at the top of the method. Whether a fish matches therefore rests on how
		// those data objects compare, not on the material alone.
		if (e.getItem().getData().equals(CLOWN_FISH.getData())) 
		{
			if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Clown_Fish"))) 
			{
					for (PotionEffect effect : TsSettings.getToxicClownFishEffects()) 
					{
						player.addPotionEffect(effect, true);
					}
				}
			}

		if (e.getItem().getType().equals(Material.COOKED_CHICKEN)) 
		{
			if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Cooked_Chicken"))) 
			{
					for (PotionEffect effect : TsSettings.getToxicCookedChickenEffects()) 
					{
						player.addPotionEffect(effect, true);
					}
				}
			}
		if (e.getItem().getData().equals(COOKED_FISH.getData())) 
		{
			if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Cooked_Fish"))) 
			{
					for (PotionEffect effect : TsSettings.getToxicCookedFishEffects()) 
					{
						player.addPotionEffect(effect, true);
					}
				}
			}

		if (e.getItem().getType().equals(Material.COOKED_MUTTON)) 
		{
			if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Cooked_Mutton"))) 
			{
					for (PotionEffect effect : TsSettings.getToxicCookedMuttonEffects()) 
					{
						player.addPotionEffect(effect, true);
					}
				}
			}
		
		if (e.getItem().getType().equals(Material.COOKED_PORKCHOP)) 
		{
			if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Cooked_Porkchop"))) 
			{
					for (PotionEffect effect : TsSettings.getToxicCookedPorkchopEffects()) 
					{
						player.addPotionEffect(effect, true);
					}
				}
			}
		
		if (e.getItem().getType().equals(Material.COOKED_RABBIT)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Cooked_Rabbit"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicCookedRabbitEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}

		// Same data comparison as the clown fish check. COOKED_SALMON here is the local stack, not
		// the Material constant of the same name.
		if (e.getItem().getData().equals(COOKED_SALMON.getData())) 
		{
			if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Cooked_Salmon"))) 
			{
					for (PotionEffect effect : TsSettings.getToxicCookedSalmonEffects()) 
					{
						player.addPotionEffect(effect, true);
					}
				}
			}
		
		if (e.getItem().getType().equals(Material.COOKIE)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Cookie"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicCookieEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		if (e.getItem().getType().equals(Material.GOLDEN_APPLE)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Golden_Apple"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicGoldenAppleEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		if (e.getItem().getType().equals(Material.MELON_SLICE)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Melon"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicMelonEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		if (e.getItem().getType().equals(Material.MUSHROOM_STEW)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Mushroom_Stew"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicMushroomSoupEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		if (e.getItem().getType().equals(Material.POISONOUS_POTATO)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Poisonous_Potato"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicPoisonPotEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		
		if (e.getItem().getType().equals(Material.POTATO)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Potato"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicPotatoEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		if (e.getItem().getData().equals(PUFFER_FISH.getData())) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Puffer_Fish"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicPufferFishEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		
		if (e.getItem().getType().equals(Material.PUMPKIN_PIE)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Pumpkin_Pie"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicPumpkinPieEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		if (e.getItem().getType().equals(Material.RABBIT_STEW)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Rabbit_Stew"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicRabbitStewEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		if (e.getItem().getType().equals(Material.BEEF)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Raw_Beef"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicRawBeefEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		if (e.getItem().getType().equals(Material.CHICKEN)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Raw_Chicken"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicRawChickenEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		// RAW_FISH is the local stack built from Material.COD, and it is compared by its data, not
		// by its type.
		if (e.getItem().getData().equals(RAW_FISH.getData())) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Raw_Fish"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicRawFishEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		if (e.getItem().getType().equals(Material.MUTTON)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Mutton"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicMuttonEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		if (e.getItem().getType().equals(Material.PORKCHOP)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Raw_Porkchop"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicPorkEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		if (e.getItem().getType().equals(Material.RABBIT)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Raw_Rabbit"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicRabbitEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		// The config key here is Toxic_Salmon, not Toxic_Raw_Salmon, so the file must use exactly
		// that name.
		if (e.getItem().getData().equals(RAW_SALMON.getData())) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Salmon"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicRawSalmonEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		if (e.getItem().getType().equals(Material.ROTTEN_FLESH)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Rotten_Flesh"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicRottenFleshEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		
		if (e.getItem().getType().equals(Material.SPIDER_EYE)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Spider_Eye"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicSpiderEyeEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		
		if (e.getItem().getType().equals(Material.COOKED_BEEF)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Steak"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicCookedBeefEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
			}
		}
		
		
		// Adding a food means adding another block like this one, with its own config key and
		// TsSettings getter, because nothing iterates over a shared table of foods.
		if (e.getItem().getType().equals(Material.GOLDEN_CARROT)) 
		{
		if ((ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Golden_Carrot"))) 
		{
				for (PotionEffect effect : TsSettings.getToxicGoldenCarrotEffects()) 
				{
					player.addPotionEffect(effect, true);
				}
		}
			return;
	}
}
	

	/**
	 * Cake is eaten by right-clicking the placed block rather than through an item consume, so it
	 * is handled here from the interaction.
	 */
	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent e) {
		
		Player player = e.getPlayer();
		Block block;
		// Left clicks, clicks on air and physical actions such as stepping on plates return early.
		// RIGHT_CLICK_BLOCK is the action that guarantees a clicked block for the next line.
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
		return;
		}
		 block = e.getClickedBlock(); 
		if (block.getType() != Material.CAKE) {
			return;
		}
		
		// Hunger must be below the maximum of 20. At food level 20 nothing happens; at 19 or lower
		// all cake effects are applied, with force set as in the consume handler. No config key is
		// checked here, unlike the consume handler.
		if (block.getType() == Material.CAKE &&
				player.getFoodLevel() <= 19) {
					for(PotionEffect effect : TsSettings.getToxicCakeEffects()) {
					player.addPotionEffect(effect, true);
				}
			return;
		}
	}
	
}
