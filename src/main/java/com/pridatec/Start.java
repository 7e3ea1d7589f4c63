/*
 * Prepares the plugin's two data files and reads the language text from one of them. createConfigs
 * creates lang.yml and items.yml in the plugin data folder only when missing, filling each from
 * the bundled resource of the same name, and loadLang then reads the saturation message into Main.
 */
package com.pridatec;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class Start {
	public static void createConfigs(Plugin plugin) { // create lang and items files

		File lang = new File(plugin.getDataFolder(), Main.LANG_PATH);
		File items = new File(plugin.getDataFolder(), Main.ITEMS_PATH);
		// Existing files are never overwritten, so edits made on the server survive restarts.
		if (!lang.exists()) {
			try {
				plugin.getDataFolder().mkdir();
				lang.createNewFile();
				// If the jar has no bundled resource, the newly created file stays empty.
				InputStream defConfigStream = plugin.getResource(Main.LANG_PATH);
				if (defConfigStream != null) {
					YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
					defConfig.save(lang);
				}

			} catch (Exception e) {
				// Failures are reported and skipped, so the items file is still attempted after a
				// lang failure.
				e.printStackTrace();
				System.err.println("[Error] Couldn´t create lang file.");
			}
		}
		if (!items.exists()) {
			try {
				plugin.getDataFolder().mkdir();
				items.createNewFile();
				InputStream defConfigStream = plugin.getResource(Main.ITEMS_PATH);
				if (defConfigStream != null) {
					YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
					defConfig.save(items);
				}

			} catch (Exception e) {
				e.printStackTrace();
				System.err.println("[Error] Couldn´t create items file.");
			}
		}
	}

	/**
	 * On a load error the trace is printed and reading continues on the empty configuration. Without
	 * a lang section the message keeps its default; a missing SATURATION_MESSAGE key leaves it null.
	 */
	public static void loadLang(Plugin plugin) {
		FileConfiguration lang = new YamlConfiguration();
		try {
			lang.load(new File(Main.getPlugin().getDataFolder(), Main.LANG_PATH));
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
			System.err.println("[Error] Couldn\ufffdt load lang file.");
		}
		ConfigurationSection cs = lang.getConfigurationSection("lang");
		if (cs == null) {
			return;
		}
		Map<String, Object> configMap = cs.getValues(false);
		// Only direct children of lang are read; a non-string SATURATION_MESSAGE value would fail
		// the String cast with a ClassCastException.
		Main.SATURATION_MESSAGE = (String) configMap.get("SATURATION_MESSAGE");
	}
}
