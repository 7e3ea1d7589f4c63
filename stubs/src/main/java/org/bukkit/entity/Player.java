// Stand-in for the Bukkit API: the one player of the stand-in server, with food 20, saturation 5 and health 20.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	private final Location location = new Location();
	private final World world = new World();
	public final List<PotionEffect> effects = new ArrayList<>();
	private int foodLevel = 20;
	private float saturation = 5.0F;
	private double health = 20;

	public Player(Set<String> permissions) {
		super(permissions);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Plays nothing, whereas Bukkit plays the sound to the player.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public float getSaturation() {
		return saturation;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * No range check here, whereas Bukkit's setHealth throws for values below 0 or above the
	 * maximum health.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void damage(double amount) {
		health = Math.max(0, health - amount);
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect);
	}

	@Override
	public String toString() {
		return "food " + foodLevel + ", saturation " + saturation + ", health " + health + ", effects " + effects + ", main hand "
				+ inventory.getItemInMainHand() + ", off hand " + inventory.getItemInOffHand() + ", at feet " + world.drops;
	}
}
