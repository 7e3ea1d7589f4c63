// Stand-in for the Bukkit API: a world that keeps what is dropped at the player's feet.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	public final List<ItemStack> drops = new ArrayList<>();

	public void dropItem(Location location, ItemStack item) {
		drops.add(new ItemStack(item));
	}
}
