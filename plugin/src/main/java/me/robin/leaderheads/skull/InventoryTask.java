package me.robin.leaderheads.skull;

import me.robin.leaderheads.tasks3.ValueRunnable;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Puts a head item of the player in a slot of an inventory, with the skin fetched when the head manager
 * can apply it.
 */
public class InventoryTask extends ValueRunnable {

    private final String name;
    private final ItemStack item;
    private final Inventory inventory;
    private final int slot;

    public InventoryTask(String name, ItemStack item, Inventory inventory, int slot) {
        this.name = name;
        this.item = item;
        this.inventory = inventory;
        this.slot = slot;
    }

    @Override
    public void run() {
        // Same fallback as EntityTask: with no skin or no reflection, the head is the named
        // player's.
        item.setItemMeta(EntityTask.headMeta(value, name, item));
        // The item was changed in place before it goes into the slot.
        inventory.setItem(slot, item);
    }
}
