// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

    private final Material type;
    private final int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public short getDurability() {
        return durability;
    }

    /** A copy of the item's meta: a skull item's is a SkullMeta. */
    public ItemMeta getItemMeta() {
        ItemMeta copy = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
        if (meta != null) {
            meta.copyTo(copy);
        }
        return copy;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
        return true;
    }

    /** Items of the same type, amount and durability whose meta shows the same. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemStack)) {
            return false;
        }
        ItemStack item = (ItemStack) other;
        return type == item.type && amount == item.amount && durability == item.durability
                && getItemMeta().toString().equals(item.getItemMeta().toString());
    }

    @Override
    public int hashCode() {
        // Leaves out durability and meta, which Bukkit's hash also mixes in; equal items still
        // hash alike.
        return type.hashCode() * 31 + amount;
    }

    @Override
    public String toString() {
        return type + "x" + amount + (meta == null ? "" : " " + meta);
    }
}
