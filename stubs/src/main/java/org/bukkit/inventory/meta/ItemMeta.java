// Stand-in for the Bukkit server API, not Bukkit itself: only what ToxicWorld calls (see README).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
	private List<String> lore = new ArrayList<String>();

	public boolean hasLore() {
		return !lore.isEmpty();
	}

	public List<String> getLore() {
		return new ArrayList<String>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<String>(lore);
	}
}
