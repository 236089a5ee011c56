package me.robin.leaderheads.loader;

import me.robin.leaderheads.skull.InventoryTask;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Puts the skin fetched on a head item of an inventory, on the main thread.
 */
class InventoryHeadSetTask extends BukkitRunnable {

    private final InventoryTask task;

    InventoryHeadSetTask(Object value, String name, ItemStack item, Inventory inventory, int slot) {
        task = new InventoryTask(name, item, inventory, slot);
        // The skin is set here, so run only builds the head and puts it in the slot; a null skin
        // gives the named player's head.
        task.setValue(value);
    }

    @Override
    public void run() {
        task.run();
    }
}
