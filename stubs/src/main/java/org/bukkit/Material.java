// Stand-in for the Bukkit API: the item types the plug-in and its items.yml use, with their 1.12 IDs.
package org.bukkit;

public enum Material {
	AIR(0), APPLE(260), BOWL(281), MUSHROOM_SOUP(282), BUCKET(325), MILK_BUCKET(335), RABBIT_STEW(413), BEETROOT_SOUP(436);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
