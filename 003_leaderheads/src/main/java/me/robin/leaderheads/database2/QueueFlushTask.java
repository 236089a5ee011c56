/*
 * Links the Bukkit scheduler to TaskScheduler: the Bukkit thread only enqueues the work, and the
 * name update runs later on the primary executor's thread, in order with other primary tasks.
 */
package me.robin.leaderheads.database2;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Submits a PlayerNameUpdater to the primary executor.
 */
class QueueFlushTask extends BukkitRunnable {
    final Database owner;

    QueueFlushTask(Database database) {
        this.owner = database;
    }

    @Override
    public void run() {
        // Does nothing if the plugin, its database or the primary executor is missing or shut
        // down.
        TaskScheduler.executeOnPrimary(new PlayerNameUpdater());
    }
}
