/*
 * Runs the plug-in end to end through org.bukkit.Server. start optionally writes
 * PridaTec/items.yml into a fresh temporary folder and builds a Server, whose constructor enables
 * the plug-in there. type then feeds that server lines such as eat, pickup or jh commands. Tests
 * check the player's messages, hands, food, saturation, health and effects, the world's drops, and
 * Main's static fields as the latest enable left them. start must run before type, and a second
 * start replaces both the server and the player.
 */
package com.pridatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.pridatec.model.JustItem;

/** The jobs of the plug-in, typed by the stand-in server's player, then the rules they rest on. */
public class PridaTecTest {
	/**
	 * One item with config ID 3 and item ID 335 (MILK_BUCKET) and two effects; the ODD entry still
	 * leaves exactly one item loaded, and HARM at level 3 costs 3 health when eaten.
	 */
	static final String MILK = "items:\n  milk:\n    itemConfigID: 3\n    itemID: 335\n    foodlevel: 1\n"
			+ "    effects:\n      odd:\n        type: ODD\n      harm:\n        type: HARM\n        level: 3\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;
	Player player;

	/**
	 * With items null no items.yml is written, and the plug-in then offers config IDs 1 and 2.
	 * With no permissions the player gets null, which CommandSender treats as holding every
	 * permission.
	 */
	void start(String items, String... permissions) throws Exception {
		if (items != null) {
			new File(folder.getRoot(), "PridaTec").mkdirs();
			Files.write(new File(folder.getRoot(), "PridaTec/items.yml").toPath(), items.getBytes());
		}
		server = new Server(folder.getRoot(), permissions.length == 0 ? null : new HashSet<>(Arrays.asList(permissions)));
		player = server.player;
	}

	/**
	 * Messages are cleared first, so assertions see only this call's output; only the last line's
	 * result, the event outcome followed by the player's state, is returned.
	 */
	String type(String... lines) throws Exception {
		player.messages.clear();
		String out = "";
		for (String line : lines) {
			out = server.type(line);
		}
		return out;
	}

	@Test
	public void enableCreatesLangAndKeepsExistingItems() throws Exception {
		start(MILK);
		assertTrue(new File(folder.getRoot(), "PridaTec/lang.yml").isFile());
		assertEquals("&6Your saturation: &e", Main.SATURATION_MESSAGE);
		assertEquals(MILK, new String(Files.readAllBytes(new File(folder.getRoot(), "PridaTec/items.yml").toPath())));
		assertEquals(1, Main.items.size());
		// Blanking lang.yml and restarting with an empty items.yml shows the second enable copes
		// with both; the empty Main.items shows the first start's item is gone.
		Files.write(new File(folder.getRoot(), "PridaTec/lang.yml").toPath(), new byte[0]);
		start("");
		assertTrue(Main.items.isEmpty());
	}

	@Test
	public void eatingADefinedStackFromTheMainHand() throws Exception {
		start(null);
		player.setHealth(10);
		// The two drops of item 1 merge into a hand stack of 2 on pickup, and eating takes one:
		// food 20 + 6 = 26, saturation 5.0 + 7.2 = 12.2, health 10 + 6 = 16.
		assertTrue(type("jh give 1", "jh give 1", "pickup", "eat").startsWith("event cancelled"));
		assertEquals(1, player.getInventory().getItemInMainHand().getAmount());
		assertEquals(26, player.getFoodLevel());
		assertEquals(12.2F, player.getSaturation(), 0.001);
		assertEquals(16, player.getHealth(), 0);
	}

	@Test
	public void helpUnderNameAndAlias() throws Exception {
		start(null);
		type("/pridatec");
		assertEquals(5, player.messages.size());
		type("jh");
		assertEquals("\u00a76to show a list of defined items type: /jh list", player.messages.get(3));
	}

	@Test
	public void reloadReadsEditedItems() throws Exception {
		start(null);
		Files.write(new File(folder.getRoot(), "PridaTec/items.yml").toPath(), MILK.getBytes());
		type("jh reload", "jh list");
		assertEquals(Arrays.asList("\u00a75reload successful", "ConfigID: 3 | name: null"), player.messages);
	}

	@Test
	public void saturationWithColouredPrefix() throws Exception {
		start(null);
		type("jh saturation");
		assertEquals(Arrays.asList("\u00a76Your saturation: \u00a7e5.0"), player.messages);
	}

	@Test
	public void listShowsEveryDefinition() throws Exception {
		start(null);
		type("jh list");
		assertEquals(Arrays.asList("ConfigID: 1 | name: Healing Soup", "ConfigID: 2 | name: Swift Apple"), player.messages);
	}

	@Test
	public void giveDropsTheItemOrSaysWhyNot() throws Exception {
		start(null);
		type("jh give 2", "jh give", "jh give x", "jh give 9");
		// Four lines give three messages. give 2 succeeds silently, and a missing ID has its own
		// message. A non-number and the undefined ID 9 share the not-found message.
		assertEquals(Arrays.asList("no ItemConfig ID found", "ItemConfig ID not found", "ItemConfig ID not found"), player.messages);
		assertEquals(1, player.getWorld().drops.size());
		assertTrue(player.getWorld().drops.get(0).isSimilar(Main.items.get(1).getItem()));
	}

	@Test
	public void permissionsOfCommandAndSubcommands() throws Exception {
		start(null, "pridatec.main", "pridatec.list");
		type("jh give 1", "jh list");
		assertEquals("insufficient permission!", player.messages.get(0));
		assertEquals(3, player.messages.size());
		assertTrue(player.getWorld().drops.isEmpty());
		start(null, "pridatec.give");
		type("jh give 1");
		assertEquals(Arrays.asList("insufficient permission!"), player.messages);
		// The console has null permissions and so passes every permission check; it is turned away
		// only because the list method's first parameter is a Player.
		CommandSender console = new CommandSender(null);
		server.getPluginCommand("jh").execute(console, "jh", new String[] {"list"});
		assertEquals(Arrays.asList("only players can use this command"), console.messages);
	}

	@Test
	public void offHandAppleLeavesAnEmptyHandAndAPotionEffect() throws Exception {
		start(null);
		player.getInventory().setItemInMainHand(new ItemStack(Material.BOWL));
		// The bowl fills the main hand, so the apple is picked into the off hand. Eating it there
		// leaves amount 0 and adds SPEED 1 for 600 ticks.
		type("jh give 2", "pickup off", "eat off");
		assertEquals(0, player.getInventory().getItemInOffHand().getAmount());
		assertEquals(Material.BOWL, player.getInventory().getItemInMainHand().getType());
		assertEquals("[SPEED 1 for 600 ticks]", player.effects.toString());
	}

	@Test
	public void lastSoupLeavesABowlAndHealIsCappedAt20() throws Exception {
		start(null);
		player.setHealth(17);
		// 17 + 6 would be 23, but health stops at 20, and the last soup becomes a bowl.
		type("jh give 1", "pickup", "eat");
		assertEquals(Material.BOWL, player.getInventory().getItemInMainHand().getType());
		assertEquals(20, player.getHealth(), 0);
	}

	@Test
	public void lastMilkLeavesABucketAndHarmDamages() throws Exception {
		start(MILK);
		assertTrue(type("jh give 3", "pickup", "eat").startsWith("event cancelled"));
		assertEquals(Material.BUCKET, player.getInventory().getItemInMainHand().getType());
		assertEquals(17, player.getHealth(), 0);
	}

	@Test
	public void undefinedItemIsLeftAlone() throws Exception {
		start(null);
		player.getInventory().setItemInMainHand(new ItemStack(Material.MUSHROOM_SOUP));
		// A plain soup stack matches no definition, so the event goes through and hand and food
		// stay as they were.
		assertTrue(type("eat").startsWith("event not cancelled"));
		assertEquals(1, player.getInventory().getItemInMainHand().getAmount());
		assertEquals(20, player.getFoodLevel());
	}

	@Test
	public void itemsDaoReadsEffectsAndEnchantments() throws Exception {
		start(null);
		JustItem apple = Main.items.get(1);
		assertEquals(PotionEffectType.SPEED, apple.getEffects().get(0).getType());
		assertEquals(1, apple.getEffects().get(0).getLevel());
		assertEquals(Integer.valueOf(1), apple.getEnchantment().get("DURABILITY"));
		assertTrue(apple.getItem().toString().endsWith("{DURABILITY=1}"));
	}
}
