package me.robin.leaderheads.loader;

import me.robin.leaderheads.skull.SkullTask;

import org.bukkit.block.Skull;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Puts the skin fetched on a head block, on the main thread.
 */
class SkullHeadSetTask extends BukkitRunnable {

    private final SkullTask task;

    SkullHeadSetTask(Object value, String name, Skull skull) {
        task = new SkullTask(name, skull);
        // With a null value, SkullTask falls back to the owner's name.
        task.setValue(value);
    }

    @Override
    public void run() {
        task.run();
    }
}
