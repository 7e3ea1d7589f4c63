// Stand-in for the Bukkit API: a nested section of a loaded configuration.
package org.bukkit.configuration;

public class MemorySection extends ConfigurationSection {
}
