// Stand-in for the Bukkit API: the potion effect types, looked up by their 1.12 names.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, HEAL, HARM, REGENERATION;

	public static PotionEffectType getByName(String name) {
		for (PotionEffectType type : values()) {
			if (type.name().equalsIgnoreCase(name)) {
				return type;
			}
		}
		return null;
	}
}
