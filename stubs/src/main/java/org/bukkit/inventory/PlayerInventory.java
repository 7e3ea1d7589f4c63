// Stand-in for the Bukkit API: the player's two hands.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Just two hands, unlike Bukkit's full inventory.
 */
public class PlayerInventory {
	private ItemStack mainHand = new ItemStack(Material.AIR), offHand = new ItemStack(Material.AIR);

	public ItemStack getItemInMainHand() {
		return mainHand;
	}

	public ItemStack getItemInOffHand() {
		return offHand;
	}

	public void setItemInMainHand(ItemStack item) {
		mainHand = item;
	}

	public void setItemInOffHand(ItemStack item) {
		offHand = item;
	}
}
