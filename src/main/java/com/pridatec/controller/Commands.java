/*
 * Command handlers for the plugin: a help listing, a reload of the item definitions, and player
 * commands that show saturation, list the defined items and drop a defined item at the player's
 * feet. Each handler works on the shared static Main.items list or Main.SATURATION_MESSAGE rather
 * than on state of its own.
 */
package com.pridatec.controller;

import com.pridatec.Main;
import com.pridatec.dao.ItemsDAO;
import com.pridatec.model.JustItem;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handler methods are bound through the CommandController annotations. Subcommands hang under
 * "pridatec".
 */
public class Commands {

	Plugin plugin;

	public Commands(Plugin p) { this.plugin = p; }

	@CommandController.CommandHandler(name = "pridatec", description = "", permission = "pridatec.main", permissionMessage = "insufficient permission!", usage = "")
	public void pridatec(Player player, String[] args) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6---PridaTec---!"));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6to reload the config type: /jh reload"));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6to show you saturation type: /jh saturation"));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6to show a list of defined items type: /jh list"));
		player.sendMessage(
				ChatColor.translateAlternateColorCodes('&', "&6to give you a defined item type: /jh give index/configItemID"));
	}

	@CommandController.SubCommandHandler(name = "reload", parent = "pridatec", permission = "pridatec.reload")
	public void reload(CommandSender sender, String[] args) {
		// Rebuilds the list from items.yml and replaces Main.items in one assignment; the lang
		// text is not reloaded.
		ItemsDAO itemsDAO = new ItemsDAO();
		Main.items = itemsDAO.createItems(itemsDAO.loadItemsConfig());
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&5reload successful"));
	}

	@CommandController.SubCommandHandler(name = "saturation", parent = "pridatec", permission = "pridatec.saturation")
	public void saturation(Player player, String[] args) {
		// The message comes first and the float saturation is appended, e.g. "&aSaturation: " with
		// 5.0 prints Saturation: 5.0 in green.
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.SATURATION_MESSAGE + player.getSaturation()));
	}

	@CommandController.SubCommandHandler(name = "list", parent = "pridatec", permission = "pridatec.list")
	public void list(Player player, String[] args) {
		Main.items.forEach(item -> {
			player.sendMessage("ConfigID: " + item.getConfigItemID() + " | " + "name: " + item.getName());
		});
	}

	@CommandController.SubCommandHandler(name = "give", parent = "pridatec", permission = "pridatec.give")
	public void give(Player player, String[] args) {
		// The ID is read from args[1], so at least two arguments are required.
		if (args.length > 1) {
			// Single-element arrays let the lambda below read the parsed ID and set the found
			// flag, since captured locals must be effectively final.
			Integer[] arg = new Integer[1];
			boolean[] notFound = new boolean[] {true};
			try {
				// A non-numeric ID reports not found and returns before any drop.
				arg[0] = Integer.parseInt(args[1]);
			} catch (Exception e) {
				player.sendMessage("ItemConfig ID not found");
				return;
			}
			// Every definition with a matching config ID is dropped, so duplicate IDs in items.yml
			// drop several items.
			Main.items.forEach(item -> {
				if (item.getConfigItemID() == arg[0]) {
					player.getWorld().dropItem(player.getLocation(), item.getItem());
					notFound[0] = false;
				}
			});
			if(notFound[0]) {
				player.sendMessage("ItemConfig ID not found");
			}
		} else {
			player.sendMessage("no ItemConfig ID found");
		}
	}
}
