/*
 * Turns config.yml entries into the typed values the checks need: world names and modes, helmet
 * materials, messages and lists of potion effects. Every getter is stateless and reads through
 * ToxicWorld.getInstance(), so none works before that instance exists with its config loaded. All
 * effect getters go through getEffects, which parses the strings and builds new PotionEffect
 * objects on every call, so each caller gets a fresh list. PoisonCheckTask calls
 * getAffectedWorlds, getMode, getHelmetMaterials and getToxicAirEffects on every check.
 */
package me.GarveNex;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Static access to the settings. Each getter reads ToxicWorld.getInstance().getConfig() when it is
 * called, so /toxicreload takes effect at once. Each effect list belongs to the config flag that
 * its caller checks: getToxicAppleEffects() is Toxic_Apple_Effects, read when Toxic_Apple is on.
 */
public class TsSettings {

	/**
	 * Empty when Affected_Worlds is absent, so no world is toxic; PoisonCheckTask matches the
	 * world name with List.contains, so the case must match exactly.
	 */
	public static List<String> getAffectedWorlds() {
		return ToxicWorld.getInstance().getConfig().getStringList("Affected_Worlds");
	}

	/**
	 * The world name becomes a path segment, e.g. World_Modes.world; a world missing from
	 * World_Modes gives 0, which is not 1, so PoisonCheckTask treats its air as toxic regardless
	 * of time.
	 */
	public static int getMode(String world) {
		return ToxicWorld.getInstance().getConfig().getInt("World_Modes." + world);
	}

	/**
	 * Helmet_Materials lists the five vanilla helmets first, then the block materials, the order
	 * that HelmetDecayTask relies on.
	 */
	public static Material[] getHelmetMaterials() {
		List<String> names = ToxicWorld.getInstance().getConfig().getStringList("Helmet_Materials");
		Material[] materials = new Material[names.size()];
		for (int i = 0; i < materials.length; i++) {
			// Material.valueOf throws IllegalArgumentException for a name that is not a Material
			// constant, so one bad entry fails the whole call, unlike getEffects, which skips
			// unknown effect names.
			materials[i] = Material.valueOf(names.get(i));
		}
		return materials;
	}

	public static String getHelmetBreakMessage() {
		// Null when the key has neither a value nor a default.
		return ToxicWorld.getInstance().getConfig().getString("Helmet_Break_Message");
	}

	public static List<PotionEffect> getToxicAppleEffects() {
		return getEffects("Toxic_Apple_Effects");
	}

	public static List<PotionEffect> getToxicBakePotEffects() {
		return getEffects("Toxic_Baked_Potato_Effects");
	}

	public static List<PotionEffect> getToxicBeetRootEffects() {
		return getEffects("Toxic_Beetroot_Effects");
	}

	public static List<PotionEffect> getToxicBRSEffects() {
		return getEffects("Toxic_Beetroot_Soup_Effects");
	}

	public static List<PotionEffect> getToxicBreadEffects() {
		return getEffects("Toxic_Bread_Effects");
	}

	public static List<PotionEffect> getToxicCarrotEffects() {
		return getEffects("Toxic_Carrot_Effects");
	}

	public static List<PotionEffect> getToxicChorusFruitEffects() {
		return getEffects("Toxic_Chorus_Fruit_Effects");
	}

	public static List<PotionEffect> getToxicClownFishEffects() {
		return getEffects("Toxic_Clown_Fish_Effects");
	}

	public static List<PotionEffect> getToxicCookedChickenEffects() {
		return getEffects("Toxic_Cooked_Chicken_Effects");
	}

	public static List<PotionEffect> getToxicCookedFishEffects() {
		return getEffects("Toxic_Cooked_Fish_Effects");
	}

	public static List<PotionEffect> getToxicCookedMuttonEffects() {
		return getEffects("Toxic_Cooked_Mutton_Effects");
	}

	public static List<PotionEffect> getToxicCookedPorkchopEffects() {
		return getEffects("Toxic_Cooked_Porkchop_Effects");
	}

	public static List<PotionEffect> getToxicCookedRabbitEffects() {
		return getEffects("Toxic_Cooked_Rabbit_Effects");
	}

	public static List<PotionEffect> getToxicCookedSalmonEffects() {
		return getEffects("Toxic_Cooked_Salmon_Effects");
	}

	public static List<PotionEffect> getToxicCookieEffects() {
		return getEffects("Toxic_Cookie_Effects");
	}

	public static List<PotionEffect> getToxicGoldenAppleEffects() {
		return getEffects("Toxic_Golden_Apple_Effects");
	}

	public static List<PotionEffect> getToxicMelonEffects() {
		return getEffects("Toxic_Melon_Effects");
	}

	public static List<PotionEffect> getToxicMushroomSoupEffects() {
		// The method says soup but the key says Mushroom_Stew; renaming only one side leaves the
		// list empty.
		return getEffects("Toxic_Mushroom_Stew_Effects");
	}

	public static List<PotionEffect> getToxicPoisonPotEffects() {
		return getEffects("Toxic_Poisonous_Potato_Effects");
	}

	public static List<PotionEffect> getToxicPotatoEffects() {
		return getEffects("Toxic_Potato_Effects");
	}

	public static List<PotionEffect> getToxicPufferFishEffects() {
		return getEffects("Toxic_Puffer_Fish_Effects");
	}

	public static List<PotionEffect> getToxicPumpkinPieEffects() {
		return getEffects("Toxic_Pumpkin_Pie_Effects");
	}

	public static List<PotionEffect> getToxicRabbitStewEffects() {
		return getEffects("Toxic_Rabbit_Stew_Effects");
	}

	public static List<PotionEffect> getToxicRawBeefEffects() {
		return getEffects("Toxic_Raw_Beef_Effects");
	}

	public static List<PotionEffect> getToxicRawChickenEffects() {
		return getEffects("Toxic_Raw_Chicken_Effects");
	}

	public static List<PotionEffect> getToxicRawFishEffects() {
		return getEffects("Toxic_Raw_Fish_Effects");
	}

	public static List<PotionEffect> getToxicMuttonEffects() {
		return getEffects("Toxic_Mutton_Effects");
	}

	public static List<PotionEffect> getToxicPorkEffects() {
		return getEffects("Toxic_Raw_Porkchop_Effects");
	}

	public static List<PotionEffect> getToxicRabbitEffects() {
		return getEffects("Toxic_Raw_Rabbit_Effects");
	}

	public static List<PotionEffect> getToxicRawSalmonEffects() {
		// The key is Toxic_Salmon_Effects, without Raw, while the cooked one is
		// Toxic_Cooked_Salmon_Effects.
		return getEffects("Toxic_Salmon_Effects");
	}

	public static List<PotionEffect> getToxicRottenFleshEffects() {
		return getEffects("Toxic_Rotten_Flesh_Effects");
	}

	public static List<PotionEffect> getToxicSpiderEyeEffects() {
		return getEffects("Toxic_Spider_Eye_Effects");
	}

	public static List<PotionEffect> getToxicCookedBeefEffects() {
		// Cooked beef reads the Toxic_Steak_Effects key.
		return getEffects("Toxic_Steak_Effects");
	}

	public static List<PotionEffect> getToxicGoldenCarrotEffects() {
		return getEffects("Toxic_Golden_Carrot_Effects");
	}

	public static List<PotionEffect> getToxicCakeEffects() {
		return getEffects("Toxic_Cake_Effects");
	}

	public static List<PotionEffect> getToxicWaterEffects() {
		return getEffects("Toxic_Water_Effects");
	}

	public static List<PotionEffect> getToxicAirEffects() {
		return getEffects("Toxic_Air_Effects");
	}

	/**
	 * One entry is NAME:TICKS:AMPLIFIER, e.g. POISON:100:0. An entry whose effect name is unknown is
	 * skipped.
	 */
	private static List<PotionEffect> getEffects(String path) {
		List<PotionEffect> effects = new ArrayList<PotionEffect>();
		for (String entry : ToxicWorld.getInstance().getConfig().getStringList(path)) {
			// An entry with fewer than three parts makes parts[1] or parts[2] throw
			// ArrayIndexOutOfBoundsException, and a non-integer tick or amplifier throws
			// NumberFormatException; either ends the whole call, not just that entry.
			String[] parts = entry.split(":");
			// Null for a name Bukkit does not know, which is how RulesTest's NOT_AN_EFFECT entry
			// is dropped while the WEAKNESS:100:0 after it stays.
			PotionEffectType type = PotionEffectType.getByName(parts[0]);
			if (type != null) {
				// POISON:100:0 splits into POISON, 100 and 0, giving poison for 100 ticks, five
				// seconds at 20 ticks a second, at amplifier 0, the lowest level.
				effects.add(new PotionEffect(type, Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
			}
		}
		return effects;
	}
}
