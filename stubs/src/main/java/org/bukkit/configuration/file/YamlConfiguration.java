// Stand-in for the Bukkit API: a YAML configuration.
package org.bukkit.configuration.file;

import java.io.InputStream;

import org.bukkit.configuration.InvalidConfigurationException;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(InputStream in) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(in);
		} catch (InvalidConfigurationException e) {
			// The error goes to standard error here, where Bukkit logs it.
			e.printStackTrace();
		}
		return config;
	}
}
