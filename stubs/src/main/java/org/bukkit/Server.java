// Stand-in for a Bukkit server: loads the plug-in named in plugin.yml and lets its one player type lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface the server software implements; this one is a class that builds
 * the player, reads plugin.yml and enables the plug-in itself.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	public final Player player;

	/** Loads plugin.yml from the classpath and enables its plug-in in pluginsFolder/name; null permissions make the player an operator. */
	@SuppressWarnings("unchecked")
	public Server(File pluginsFolder, Set<String> permissions) throws ReflectiveOperationException {
		Bukkit.server = this;
		pluginsFolder.mkdirs();
		player = new Player(permissions);
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, settings) -> {
			PluginCommand command = new PluginCommand(name);
			commands.put(name, command);
			if (settings != null && settings.get("aliases") != null) {
				((List<String>) settings.get("aliases")).forEach(alias -> commands.put(alias, command));
			}
		});
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, name));
		pluginManager.plugins.put(name, plugin);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Runs one line: eat, pickup (either with "off" for the off hand) or a command; returns what happened and the player's state. */
	public String type(String line) throws ReflectiveOperationException {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		boolean off = words.length > 1 && words[1].equals("off");
		PlayerInventory inventory = player.getInventory();
		String result = "";
		if (words[0].equals("eat")) {
			PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(player, off ? inventory.getItemInOffHand() : inventory.getItemInMainHand());
			pluginManager.callEvent(event);
			result = event.isCancelled() ? "event cancelled\n" : "event not cancelled\n";
		} else if (words[0].equals("pickup")) {
			for (Iterator<ItemStack> drops = player.getWorld().drops.iterator(); drops.hasNext();) {
				ItemStack drop = drops.next(), hand = off ? inventory.getItemInOffHand() : inventory.getItemInMainHand();
				if (hand.getType() == Material.AIR || hand.getAmount() == 0) {
					if (off) {
						inventory.setItemInOffHand(drop);
					} else {
						inventory.setItemInMainHand(drop);
					}
				} else if (hand.isSimilar(drop)) {
					// Merges without a limit, while the game caps a stack at the item's maximum
					// stack size.
					hand.setAmount(hand.getAmount() + drop.getAmount());
				} else {
					continue;
				}
				drops.remove();
			}
		} else if (commands.containsKey(words[0].toLowerCase())) {
			commands.get(words[0].toLowerCase()).execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
		} else {
			result = "unknown command: " + words[0] + "\n";
		}
		return result + player;
	}

	/** Arguments, if any, are the only permissions the player has. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), args.length == 0 ? null : new HashSet<>(Arrays.asList(args)));
		System.out.println("PridaTec enabled; type eat, eat off, pickup, pickup off or a command such as /jh");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.trim().isEmpty()) {
				try {
					System.out.println(server.type(line));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
