package com.pridatec.model;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class JustEffect {

	private int level;
	private int time;
	private PotionEffectType type;

	/**
	 * The effect of this type, with time as its duration and level as its amplifier.
	 */
	public PotionEffect getEffect() {
		return new PotionEffect(type, time, level);
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public void setType(PotionEffectType type) {
		this.type = type;
	}

	public int getLevel() {
		return this.level;
	}

	public PotionEffectType getType() {
		return this.type;
	}

}
