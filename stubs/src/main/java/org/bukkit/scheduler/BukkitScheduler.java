// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** Runs each task once at the tick it is due; a delay under 1 means the next tick. */
public class BukkitScheduler {
	private final Map<Long, List<Runnable>> due = new TreeMap<Long, List<Runnable>>();
	private long currentTick;

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
		scheduleSyncDelayedTask(plugin, task, 0);
	}

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		long tick = currentTick + Math.max(1, delay);
		if (!due.containsKey(tick)) {
			due.put(tick, new ArrayList<Runnable>());
		}
		due.get(tick).add(task);
	}

	/** Advances one tick and runs what is due; a task that throws is printed. */
	public void tick() {
		List<Runnable> tasks = due.remove(++currentTick);
		for (Runnable task : tasks == null ? new ArrayList<Runnable>() : tasks) {
			try {
				task.run();
			} catch (Throwable error) {
				Bukkit.getServer().report("Task " + task.getClass().getName(), error);
			}
		}
	}
}
