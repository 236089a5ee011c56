package me.robin.leaderheads.loader;

import me.robin.leaderheads.skull.EntityTask;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Puts the skin fetched on the head item an armour stand wears, on the main thread.
 */
class EntityHeadSetTask extends BukkitRunnable {

    private final EntityTask task;

    EntityHeadSetTask(Object value, String name, ItemStack item, Entity entity) {
        task = new EntityTask(name, item, entity);
        // The skin is set before scheduling, so run only applies it; a null skin falls back to the
        // player's name.
        task.setValue(value);
    }

    @Override
    public void run() {
        task.run();
    }
}
