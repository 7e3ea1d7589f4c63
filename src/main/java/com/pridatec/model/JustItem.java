/*
 * Holds one configurable item's id, damage value, stack size, display name, lore, enchantment
 * levels by name, food values and effects. Either constructor plus the setters fill it, and
 * getItem builds a fresh Bukkit ItemStack from the current fields on each call.
 */
package com.pridatec.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JustItem {
	
	/**
	 * getItem never reads saturation, foodlevel, configItemID or effects; they are only stored and
	 * returned.
	 */
	float saturation;
	int foodlevel; 
	int configItemID;
	private int itemID;
	private short damage;
	private int amount = 1;
	/**
	 * Field initializers run while itemID is still 0, so the three-argument constructor recomputes
	 * the name from its own id.
	 */
	private String name = Material.getMaterial(itemID).toString();
	private List<String> lore = new ArrayList<String>();
	/**
	 * Keys are enchantment names that getItem resolves with Enchantment.getByName; values are
	 * levels.
	 */
	private Map<String,Integer> enchantment = new HashMap<String,Integer>();
	List<JustEffect> effects = new ArrayList<JustEffect>(); 
	
	public JustItem(int itemID, short damage, int amount) {
		super();
		this.itemID = itemID;
		this.damage = damage;
		this.amount = amount;
		this.name = Material.getMaterial(itemID).toString();
	}
	
	public JustItem() {
		super();
	}

	public ItemStack getItem() {
		List<String> newLore = new ArrayList<String>(lore);
		ItemStack stack = new ItemStack(itemID);
		stack.setAmount(amount);
		stack.setDurability(damage);
		ItemMeta itemMeta = stack.getItemMeta();
		itemMeta.setLore(newLore);
		if (!enchantment.isEmpty()){
			// Unknown names give null and are skipped, and the true flag allows levels above an
			// enchantment's normal maximum.
			enchantment.keySet().forEach(currentEnch -> {
				Enchantment ench = Enchantment.getByName(currentEnch);
				if (ench!=null){
					itemMeta.addEnchant(ench, enchantment.get(currentEnch), true);
				}
			});
		}
		// A null name keeps the item's default display name.
		if (name!=null){
			itemMeta.setDisplayName(name);
		}
		// The meta only takes effect once it is set back on the stack.
		stack.setItemMeta(itemMeta);
		return stack;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public void setFoodlevel(int foodlevel) {
		this.foodlevel = foodlevel;
	}

	public void setItemID(int itemID) {
		this.itemID = itemID;
	}

	public void setDamage(short damage) {
		this.damage = damage;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Stores the caller's list itself, so the caller's later edits show up in the next getItem.
	 */
	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public void setEnchantment(Map<String,Integer> enchantment) {
		this.enchantment = enchantment;
	}

	public float getSaturation(){
		return this.saturation;
	}

	public int getFoodlevel(){
		return this.foodlevel;
	}

	public int getItemID() {
		return this.itemID;
	}

	public short getDamage() {
		return this.damage;
	}

	public int getAmount() {
		return this.amount;
	}

	public String getName() {
		return this.name;
	}

	public List<String> getLore() {
		return this.lore;
	}

	public Map<String, Integer> getEnchantment() {
		return this.enchantment;
	}

	public int getConfigItemID(){
		return this.configItemID;
	}
	
	public void setConfigItemID(int id){
		this.configItemID = id;
	}
	
	public List<JustEffect> getEffects() {
		return effects;
	}

	public void setEffects(List<JustEffect> effects) {
		this.effects = effects;
	}

}
