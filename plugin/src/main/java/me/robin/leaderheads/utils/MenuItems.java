/*
 * Builds the two page-turning arrows once per instance and hands them out by key; getItem returns
 * the stored stack itself, so a caller that changes it changes what every later call returns.
 */
package me.robin.leaderheads.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The items of the boards' menus: "back-item" and "next-item", the arrows that turn the pages.
 */
public class MenuItems {

    private final Map<String, ItemStack> items = new HashMap<>();

    public MenuItems() {
        items.put("back-item", arrow("\u00a7ePrevious page"));
        items.put("next-item", arrow("\u00a7eNext page"));
    }

    /**
     * A single arrow with damage 0, one display name and one lore line; the meta is read, changed
     * and set back because getItemMeta hands out a copy.
     */
    private static ItemStack arrow(String name) {
        ItemStack item = new ItemStack(Material.ARROW, 1, (short) 0);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(Arrays.asList("\u00a77Click to turn the page"));
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Null for any key but the two put in the constructor.
     */
    public ItemStack getItem(String key) {
        return items.get(key);
    }
}
