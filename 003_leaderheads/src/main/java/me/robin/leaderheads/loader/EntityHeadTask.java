/*
 * A runnable that computes a value with ValueParser.parse from a UUID and a name on whatever
 * thread runs it. It then schedules an EntityHeadSetTask for the next server tick, so the entity
 * is changed on the main thread.
 */
package me.robin.leaderheads.loader;

import java.util.UUID;

import me.robin.leaderheads.LeaderHeads;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

final class EntityHeadTask implements Runnable {

    final UUID uuid;
    final String name;
    final ItemStack item;
    final Entity entity;

    EntityHeadTask(UUID uuid, String name, ItemStack item, Entity entity) {
        this.uuid = uuid;
        this.name = name;
        this.item = item;
        this.entity = entity;
    }

    @Override
    public void run() {
        // The parse finishes before scheduling, so a slow lookup holds up only this runner's
        // thread and not the server tick.
        new EntityHeadSetTask(ValueParser.parse(uuid, name), name, item, entity).runTask(LeaderHeads.getInstance());
    }
}
