// Stand-in for the Bukkit API: the enchantments, looked up by their 1.12 names.
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY, DAMAGE_ALL;

	public static Enchantment getByName(String name) {
		for (Enchantment enchantment : values()) {
			if (enchantment.name().equals(name)) {
				return enchantment;
			}
		}
		return null;
	}
}
