/*
 * Applies configurable potion effects when a player eats a food item, and gives cake its own
 * eating behaviour. The consume handler compares the eaten item against one food after another,
 * and for a match whose config switch is on it adds every effect from the matching TsSettings
 * list. The interact handler cancels main-hand right-clicks on a cake block, advances the bite
 * counter and breaks the cake at its last slice. It also applies the cake effects and raises the
 * food level by two, capped at 20. Both handlers read the plugin config on each event, so a config
 * reload takes effect on the next bite.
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
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class ToxicFoodCheck
  implements Listener
{
  /**
   * Checks run as separate ifs rather than else-if, but at most one can match, because each plain
   * type check uses a distinct Material and the fish checks compare type plus data value. The
   * event is never cancelled, so the vanilla food gain and any vanilla effects still apply
   * alongside the configured ones.
   */
  @EventHandler
  public void onPlayerItemConsumeEvent(PlayerItemConsumeEvent e)
  {
    Player player = e.getPlayer();
    // Fish variants share one Material and differ only by data value, so these stacks are
    // templates rebuilt on every event. Their MaterialData (type plus data) is compared against
    // the eaten item; a RAW_FISH with data 3, for example, matches only PUFFER_FISH.
    ItemStack COOKED_FISH = new ItemStack(Material.COOKED_FISH, 1, (short)0);
    ItemStack COOKED_SALMON = new ItemStack(Material.COOKED_FISH, 1, (short)1);
    ItemStack RAW_FISH = new ItemStack(Material.RAW_FISH, 1, (short)0);
    ItemStack RAW_SALMON = new ItemStack(Material.RAW_FISH, 1, (short)1);
    ItemStack CLOWN_FISH = new ItemStack(Material.RAW_FISH, 1, (short)2);
    ItemStack PUFFER_FISH = new ItemStack(Material.RAW_FISH, 1, (short)3);
    // getBoolean returns false for an absent key, so a food whose switch is missing from the
    // config gets no extra effects.
    if ((e.getItem().getType().equals(Material.APPLE)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Apple"))) {
      for (PotionEffect effect : TsSettings.getToxicAppleEffects()) {
        // The true flag forces the effect, replacing any active effect of the same type even when
        // that one is stronger or longer.
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.BAKED_POTATO)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Baked_Potato"))) {
      for (PotionEffect effect : TsSettings.getToxicBakePotEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.BEETROOT)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Beetroot"))) {
      for (PotionEffect effect : TsSettings.getToxicBeetRootEffects()) {
        player.addPotionEffect(effect, true);
      }
    }    
   if ((e.getItem().getType().equals(Material.BEETROOT_SOUP)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Beetroot_Soup"))) {
      for (PotionEffect effect : TsSettings.getToxicBRSEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.BREAD)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Bread"))) {
      for (PotionEffect effect : TsSettings.getToxicBreadEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.CARROT_ITEM)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Carrot"))) {
      for (PotionEffect effect : TsSettings.getToxicCarrotEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.CHORUS_FRUIT)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Chorus_Fruit"))) {
      for (PotionEffect effect : TsSettings.getToxicChorusFruitEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    // Clown fish is RAW_FISH with data 2; matching on type alone would also catch raw fish, salmon
    // and puffer fish.
    if ((e.getItem().getData().equals(CLOWN_FISH.getData())) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Clown_Fish"))) {
      for (PotionEffect effect : TsSettings.getToxicClownFishEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.COOKED_CHICKEN)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Cooked_Chicken"))) {
      for (PotionEffect effect : TsSettings.getToxicCookedChickenEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getData().equals(COOKED_FISH.getData())) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Cooked_Fish"))) {
      for (PotionEffect effect : TsSettings.getToxicCookedFishEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.COOKED_MUTTON)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Cooked_Mutton"))) {
        for (PotionEffect effect : TsSettings.getToxicCookedMuttonEffects()) {
          player.addPotionEffect(effect, true);
        }
      }
    if ((e.getItem().getType().equals(Material.GRILLED_PORK)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Cooked_Porkchop"))) {
      for (PotionEffect effect : TsSettings.getToxicCookedPorkchopEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.COOKED_RABBIT)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Cooked_Rabbit"))) {
      for (PotionEffect effect : TsSettings.getToxicCookedRabbitEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    // Cooked salmon is COOKED_FISH with data 1, so this check does not overlap the cooked fish
    // check above, which needs data 0.
    if ((e.getItem().getData().equals(COOKED_SALMON.getData())) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Cooked_Salmon"))) {
      for (PotionEffect effect : TsSettings.getToxicCookedSalmonEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.COOKIE)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Cookie"))) {
      for (PotionEffect effect : TsSettings.getToxicCookieEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.GOLDEN_APPLE)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Golden_Apple"))) {
      for (PotionEffect effect : TsSettings.getToxicGoldenAppleEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.MELON)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Melon"))) {
      for (PotionEffect effect : TsSettings.getToxicMelonEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.MUSHROOM_SOUP)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Mushroom_Stew"))) {
      for (PotionEffect effect : TsSettings.getToxicMushroomSoupEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.POISONOUS_POTATO)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Poisonous_Potato"))) {
      for (PotionEffect effect : TsSettings.getToxicPoisonPotEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.POTATO_ITEM)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Potato"))) {
      for (PotionEffect effect : TsSettings.getToxicPotatoEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getData().equals(PUFFER_FISH.getData())) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Puffer_Fish"))) {
      for (PotionEffect effect : TsSettings.getToxicPufferFishEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.PUMPKIN_PIE)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Pumpkin_Pie"))) {
      for (PotionEffect effect : TsSettings.getToxicPumpkinPieEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.RABBIT_STEW)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Rabbit_Stew"))) {
      for (PotionEffect effect : TsSettings.getToxicRabbitStewEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.RAW_BEEF)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Raw_Beef"))) {
      for (PotionEffect effect : TsSettings.getToxicRawBeefEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.RAW_CHICKEN)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Raw_Chicken"))) {
      for (PotionEffect effect : TsSettings.getToxicRawChickenEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    // Plain raw fish is RAW_FISH with data 0, so salmon, clown fish and puffer fish do not trigger
    // this branch.
    if ((e.getItem().getData().equals(RAW_FISH.getData())) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Raw_Fish"))) {
      for (PotionEffect effect : TsSettings.getToxicRawFishEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.MUTTON)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Mutton"))) {
      for (PotionEffect effect : TsSettings.getToxicMuttonEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.PORK)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Raw_Porkchop"))) {
      for (PotionEffect effect : TsSettings.getToxicPorkEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.RABBIT)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Raw_Rabbit"))) {
      for (PotionEffect effect : TsSettings.getToxicRabbitEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    // The config key here is Toxic_Salmon, not a Raw_ name. Several keys differ from the Material
    // name in the same way, so check the key before renaming either one.
    if ((e.getItem().getData().equals(RAW_SALMON.getData())) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Salmon"))) {
      for (PotionEffect effect : TsSettings.getToxicRawSalmonEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.ROTTEN_FLESH)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Rotten_Flesh"))) {
      for (PotionEffect effect : TsSettings.getToxicRottenFleshEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.SPIDER_EYE)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Spider_Eye"))) {
      for (PotionEffect effect : TsSettings.getToxicSpiderEyeEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    // COOKED_BEEF is switched by the key Toxic_Steak, and likewise GRILLED_PORK by
    // Toxic_Cooked_Porkchop and MUSHROOM_SOUP by Toxic_Mushroom_Stew.
    if ((e.getItem().getType().equals(Material.COOKED_BEEF)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Steak"))) {
      for (PotionEffect effect : TsSettings.getToxicCookedBeefEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
    if ((e.getItem().getType().equals(Material.GOLDEN_CARROT)) && (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Golden_Carrot"))) {
      for (PotionEffect effect : TsSettings.getToxicGoldenCarrotEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
  }
  
  /**
   * Takes over cake eating entirely: the click is always cancelled below, so vanilla never removes
   * a slice or adds food, and this method does both itself.
   */
  @EventHandler
  public void onPlayerInteractEvent(PlayerInteractEvent e)
  {
    Player player = e.getPlayer();
    // Only main-hand right-clicks on a cake block are handled; every other interaction is left
    // alone. The cancelled main-hand click is followed by an off-hand one, which takes no slice.
    if (e.getAction() != Action.RIGHT_CLICK_BLOCK || e.getHand() != EquipmentSlot.HAND) {
      return;
    }
    Block block = e.getClickedBlock();
    // Only the placed cake block is handled; the cake item in the inventory has a different
    // Material.
    if (block.getType() != Material.CAKE_BLOCK) {
      return;
    }
    block.getState();
		
   // The block's data value counts bites taken. At 6 only one slice is left, so this click eats it
   // and the cake block is broken.
   if (e.getClickedBlock().getData() == 6) {
    e.getClickedBlock().breakNaturally();
     }
   {
    // This brace block has no condition, so the event is cancelled on every cake click, not only
    // when the cake breaks.
    e.setCancelled(true);
   }
   // Data values above 6 are also treated as the last slice, so an out-of-range counter still ends
   // with the cake broken.
   if (e.getClickedBlock().getData() > 6) {
    e.getClickedBlock().breakNaturally();
     }
   {
    e.setCancelled(true);
   }
    // Advances the bite counter by one, for example from 2 to 3, which shows one fewer slice on
    // the cake.
    e.getClickedBlock().setData((byte) (e.getClickedBlock().getData() + 1));
    // Effects are applied on every handled cake click, including the one that eats the last slice.
    if (ToxicWorld.getInstance().getConfig().getBoolean("Toxic_Cake")) 
  {
      for (PotionEffect effect : TsSettings.getToxicCakeEffects()) {
        player.addPotionEffect(effect, true);
      }
    }
	{
	e.setCancelled(true);
	
	//Below configures how much food will the players get from eating a piece of ToxicCake.
	int Food = player.getFoodLevel();
	// Adds two food points without going over the maximum of 20. For example 17 becomes 19, while
	// 18, 19 and 20 all become 20. Saturation is left unchanged.
	if (Food < 19) {
	player.setFoodLevel(Food + 2);
      } else {
	player.setFoodLevel(20);
      }
          if (block.getData() != 0) {				
return;
        }
    }
	
  }
}
