/*
 * A runnable that computes a value with ValueParser.parse from a UUID and a name on whatever
 * thread runs it. It then schedules an InventoryHeadSetTask for the next server tick, so the given
 * inventory slot is changed on the main thread.
 */
package me.robin.leaderheads.loader;

import java.util.UUID;

import me.robin.leaderheads.LeaderHeads;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

final class InventoryHeadTask implements Runnable {

    final UUID uuid;
    final String name;
    final ItemStack item;
    final Inventory inventory;
    final int slot;

    InventoryHeadTask(UUID uuid, String name, ItemStack item, Inventory inventory, int slot) {
        this.uuid = uuid;
        this.name = name;
        this.item = item;
        this.inventory = inventory;
        this.slot = slot;
    }

    @Override
    public void run() {
        // The slot is passed on unchanged and is not checked against the inventory's size here.
        new InventoryHeadSetTask(ValueParser.parse(uuid, name), name, item, inventory, slot).runTask(LeaderHeads.getInstance());
    }
}
