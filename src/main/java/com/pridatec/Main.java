/*
 * Plugin entry point: on enable it sets up the config files and language text, registers itself as
 * a listener, registers the command handlers, and loads the item definitions into the shared
 * static items list. When a player finishes consuming an item that matches a definition, the
 * listener does the consumption itself and cancels the normal one.
 */
package com.pridatec;

import com.pridatec.controller.CommandController;
import com.pridatec.controller.Commands;
import com.pridatec.dao.ItemsDAO;
import com.pridatec.model.JustEffect;
import com.pridatec.model.JustItem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Replaced by Start.loadLang when lang.yml has a lang section; the saturation command prints
	 * it before the player's saturation.
	 */
	public static String SATURATION_MESSAGE = "not define";
	public final static String LANG_PATH = "lang.yml";
	public final static String ITEMS_PATH = "items.yml";
	public static List<JustItem> items = new ArrayList<>();

	@Override
	public void onEnable() {
		// Order matters: the files must exist before the lang text is read, and the item list is
		// built only after items.yml is in place.
		Start.createConfigs(this); // Start Configs
		Start.loadLang(this);
		getServer().getPluginManager().registerEvents(this, this); // Register EventListener
		CommandController.registerCommands(this, new Commands(this)); // Register Commands
		ItemsDAO itemsDAO = new ItemsDAO();
		Main.items = itemsDAO.createItems(itemsDAO.loadItemsConfig());
	}

	@Override
	public void onDisable() {
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void PlayerItemConsumeEvent(PlayerItemConsumeEvent e) {
		ItemStack item = e.getItem();
		Player player = e.getPlayer();

		// Non-null only when the consumed stack matches a definition; otherwise the event is left
		// alone and vanilla consumption proceeds.
		JustItem justItem = isDefine(item);
		if (justItem != null) { // player used a definied item
			// Picks the hand to update: if the main-hand stack matches the consumed one the main
			// hand is used, otherwise the off hand.
			if (e.getPlayer().getInventory().getItemInMainHand().isSimilar(e.getItem())) {
				// With more than one item the stack is shrunk and written back, e.g. 5 stews
				// become 4 and no bowl is returned.
				if (item.getAmount() > 1) {
					item.setAmount(item.getAmount() - 1);
					player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_BURP, 1.0F, 1.0F);
					player.getInventory().setItemInMainHand(item);
				} else {
					// On the last item, soups and stews leave a bowl and a milk bucket leaves an
					// empty bucket; anything else empties the hand.
					if (item.getType().toString().equalsIgnoreCase(Material.MUSHROOM_SOUP.toString())
							|| item.getType().toString().equalsIgnoreCase(Material.BEETROOT_SOUP.toString())
							|| item.getType().toString().equalsIgnoreCase(Material.RABBIT_STEW.toString())) {
						item = new ItemStack(Material.BOWL);
						item.setAmount(1);
					} else if (item.getType().toString().equalsIgnoreCase(Material.MILK_BUCKET.toString())) {
						item = new ItemStack(Material.BUCKET);
						item.setAmount(1);
					} else {
						item.setType(Material.AIR);
						item.setAmount(0);
					}
					player.getInventory().setItemInMainHand(item);
					player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_BURP, 1.0F, 1.0F);
				}
				player.setFoodLevel(player.getFoodLevel() + justItem.getFoodlevel());
				player.setSaturation(player.getSaturation() + justItem.getSaturation());
				List<JustEffect> effects = justItem.getEffects();
				for (JustEffect justeffect : effects) {
					// Healing is applied directly, using the level as health points and capping at
					// 20: health 15 with level 8 sums to 23, so health becomes 20; health 10 with
					// level 4 becomes 14.
					if (justeffect.getType().toString().equalsIgnoreCase(PotionEffectType.HEAL.toString())) {
						double live = player.getHealth() + justeffect.getLevel();
						if (live > 20) {
							player.setHealth(20);
						} else {
							player.setHealth(player.getHealth() + justeffect.getLevel());
						}
					} else if (justeffect.getType().toString().equalsIgnoreCase(PotionEffectType.HARM.toString())) {
						// Harm deals damage equal to the level instead of adding a potion effect.
						player.damage(justeffect.getLevel());
					} else {
						player.addPotionEffect(justeffect.getEffect());
					}
				}
				// Cancelling stops the server from also removing the item and applying its vanilla
				// food and effects.
				e.setCancelled(true);
			} else {
				// Same steps as the main-hand branch, applied to the off hand.
				if (item.getAmount() > 1) {
					item.setAmount(item.getAmount() - 1);
					player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_BURP, 1.0F, 1.0F);
					player.getInventory().setItemInOffHand(item);
				} else {
					if (item.getType().toString().equalsIgnoreCase(Material.MUSHROOM_SOUP.toString())
							|| item.getType().toString().equalsIgnoreCase(Material.BEETROOT_SOUP.toString())
							|| item.getType().toString().equalsIgnoreCase(Material.RABBIT_STEW.toString())) {
						item = new ItemStack(Material.BOWL);
						item.setAmount(1);
					} else if (item.getType().toString().equalsIgnoreCase(Material.MILK_BUCKET.toString())) {
						item = new ItemStack(Material.BUCKET);
						item.setAmount(1);
					} else {
						item.setType(Material.AIR);
						item.setAmount(0);
					}
					player.getInventory().setItemInOffHand(item);
					player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_BURP, 1.0F, 1.0F);
				}
				player.setFoodLevel(player.getFoodLevel() + justItem.getFoodlevel());
				player.setSaturation(player.getSaturation() + justItem.getSaturation());
				List<JustEffect> effects = justItem.getEffects();
				for (JustEffect justeffect : effects) {
					if (justeffect.getType().toString().equalsIgnoreCase(PotionEffectType.HEAL.toString())) {
						double live = player.getHealth() + justeffect.getLevel();
						if (live > 20) {
							player.setHealth(20);
						} else {
							player.setHealth(player.getHealth() + justeffect.getLevel());
						}
					} else if (justeffect.getType().toString().equalsIgnoreCase(PotionEffectType.HARM.toString())) {
						player.damage(justeffect.getLevel());
					} else {
						player.addPotionEffect(justeffect.getEffect());
					}
				}
				e.setCancelled(true);
			}
		}
	}

	/**
	 * Returns the first definition whose stack isSimilar to the given one; isSimilar ignores stack
	 * size, so any amount of a defined item matches. Returns null when nothing matches.
	 */
	private JustItem isDefine(ItemStack item) { // check is item is listed in items.yml
		if (!items.isEmpty()) {
			for (JustItem defineItem : items) {
				if (item.isSimilar(defineItem.getItem())) {
					return defineItem;
				}
			}
		}
		return null;
	}

	/**
	 * Looks the plugin instance up by its registered name "PridaTec".
	 */
	public static Plugin getPlugin() {
		// Start and ItemsDAO use this lookup to find the data folder.
		return Bukkit.getPluginManager().getPlugin("PridaTec");
	}
}
