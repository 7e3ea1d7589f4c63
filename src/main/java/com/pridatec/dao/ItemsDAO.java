/*
 * Reads items.yml from the plugin data folder and turns its items section into JustItem
 * definitions. loadItemsConfig supplies the parsed file and createItems builds one JustItem per
 * subsection, including its enchantment levels and potion effects; Main and the reload command
 * call them in that order and store the result in Main.items.
 */
package com.pridatec.dao;

import com.pridatec.Main;
import com.pridatec.model.JustEffect;
import com.pridatec.model.JustItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.potion.PotionEffectType;

public class ItemsDAO {

	public FileConfiguration loadItemsConfig() { // Load itemsfile from path
		FileConfiguration items = new YamlConfiguration();
		try {
			items.load(new File(Main.getPlugin().getDataFolder(), Main.ITEMS_PATH));
		} catch (IOException | InvalidConfigurationException e) {
			// On a missing or malformed file the error is printed and the empty configuration is
			// returned, which createItems turns into an empty list.
			e.printStackTrace();
		}
		return items;
	}

	@SuppressWarnings("deprecation")
	public List<JustItem> createItems(FileConfiguration fc) {
		ConfigurationSection section = fc.getConfigurationSection("items");
		// Without an items section the map is empty and an empty list is returned;
		// getValues(false) yields only direct children.
		Map<String, Object> itemsConfigMap = section == null ? new HashMap<>() : section.getValues(false);
		List<JustItem> itemList = new ArrayList<>();
		itemsConfigMap.keySet().forEach(itemKey -> {
			Object object = itemsConfigMap.get(itemKey);
			// Entries that are plain values rather than subsections are skipped.
			if (object instanceof MemorySection) {
				MemorySection itemSection = (MemorySection) object;
				JustItem item = new JustItem();
				// Missing keys fall back to Bukkit defaults: 0 for numbers, null for the name and
				// an empty lore list.
				item.setConfigItemID(itemSection.getInt("itemConfigID"));
				item.setItemID(itemSection.getInt("itemID"));
				// Damage is narrowed to short, so values outside its range wrap.
				item.setDamage((short) itemSection.getInt("damage"));
				item.setName(itemSection.getString("name"));
				item.setLore(itemSection.getStringList("lore"));
				item.setFoodlevel(itemSection.getInt("foodlevel"));
				item.setSaturation((float) itemSection.getDouble("saturation"));
				ConfigurationSection enchantmentSection = itemSection.getConfigurationSection("enchantment");
				Map<String, Integer> enchantment = new HashMap<>();
				if (enchantmentSection != null) {
					Set<String> enchantmentKeys = enchantmentSection.getKeys(false);
					enchantmentKeys.forEach(e -> {
						// Each enchantment key maps to its integer level, e.g. a key with value 2
						// becomes an entry of level 2.
						enchantment.put(e, enchantmentSection.getInt(e));
					});
				}
				item.setEnchantment(enchantment);
				
				List<JustEffect> effectlist = new ArrayList<>();
				ConfigurationSection effectsSection = itemSection.getConfigurationSection("effects");
				if(effectsSection != null) {
					Set<String> effectsKeys = effectsSection.getKeys(false);
					effectsKeys.forEach(key -> {
						JustEffect justEffect = new JustEffect();
						// Each "effects.<key>" section supplies level, time and type. An unknown
						// type name leaves type null, and that effect is not kept.
						ConfigurationSection effectSection = itemSection.getConfigurationSection("effects." + key);
						Set<String> effectKeys = effectSection.getKeys(false);
						// The three values are read from the effect section itself rather than
						// from the parameter, so the result is the same however many keys the
						// section has.
						effectKeys.forEach(parameter -> {
							justEffect.setLevel(effectSection.getInt("level"));
							justEffect.setTime(effectSection.getInt("time"));
							justEffect.setType(PotionEffectType.getByName(effectSection.getString("type")));
						});
						if (justEffect.getType() != null) {
							effectlist.add(justEffect);
						}
					});
				}
				item.setEffects(effectlist);
				itemList.add(item);
			}
		});

		return itemList;
	}

}
