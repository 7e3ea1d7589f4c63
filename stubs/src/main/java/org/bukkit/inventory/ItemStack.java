// Stand-in for the Bukkit API: a stack of items of one type, durability and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material type;
	private int amount = 1;
	private short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public ItemStack(int id) {
		this(Material.getMaterial(id));
	}

	public ItemStack(ItemStack stack) {
		this(stack.type);
		amount = stack.amount;
		durability = stack.durability;
		meta = stack.getItemMeta();
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		return new ItemMeta(meta);
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = new ItemMeta(meta);
	}

	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && durability == stack.durability && meta.equals(stack.meta);
	}

	/**
	 * Gives type, durability if set, amount and meta, or "nothing" for air or none left; Bukkit's
	 * reads ItemStack{TYPE x amount, meta}.
	 */
	@Override
	public String toString() {
		if (type == Material.AIR || amount <= 0) {
			return "nothing";
		}
		return type + (durability != 0 ? ":" + durability : "") + " x" + amount + meta;
	}
}
