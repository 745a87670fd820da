package me.GarveNex;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;

/**
 * Per-player toxic-air check. While the player is online and the plugin enabled, each run checks
 * and then schedules the next one 5 seconds later.
 */
public class PoisonCheckTask implements Runnable {
	private static int TICKS_PER_SECOND = 20;
	private int SECONDS_BETWEEN_CHECKS = 5;
	private Plugin plugin;
	private Player player;

	/** Sees the sky from the block yModifier above the location. */
	private SkyFinder sky = new SkyFinder() {
		public boolean canSeeSky(Location loc, int yModifier) {
			return blockSeesSky(loc.getBlockX(), loc.getBlockY() + yModifier, loc.getBlockZ(), loc.getWorld());
		}
	};

	public PoisonCheckTask(Plugin plugin, Player player) {
		this.plugin = plugin;
		this.player = player;
	}

	public void run() {
		if (!player.isOnline() || !plugin.isEnabled()) {
			return;
		}
		boolean poisoned = false;
		String world = player.getWorld().getName();
		if (TsSettings.getAffectedWorlds().contains(world)) {
			// In mode 1 DayNightDamage decides, and it also applies the water effects, so it runs
			// before the other checks.
			boolean toxicAir = TsSettings.getMode(world) != 1 || AmbianceTask.DayNightDamage(player);
			// The head, one block above the feet, must see the sky.
			if (toxicAir && sky.canSeeSky(player.getLocation(), 1) && !BeaconCheck.FoundBeacon(player)) {
				ItemStack helmet = player.getInventory().getHelmet();
				if (helmet != null && Arrays.asList(TsSettings.getHelmetMaterials()).contains(helmet.getType())) {
					new HelmetDecayTask(player).run();
				} else {
					for (PotionEffect effect : TsSettings.getToxicAirEffects()) {
						player.addPotionEffect(effect, true);
					}
					poisoned = true;
				}
			}
		}
		Message.toxicAir(player, poisoned);
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, this, TICKS_PER_SECOND * SECONDS_BETWEEN_CHECKS);
	}
}
