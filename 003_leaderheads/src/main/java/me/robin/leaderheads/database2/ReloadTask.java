/*
 * A Bukkit task that, on each run, queues timestamp work on the primary executor, where it runs
 * after any tasks already waiting there.
 */
package me.robin.leaderheads.database2;

import me.robin.leaderheads.storage2.UpdateTimestampsTask;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Submits an UpdateTimestampsTask to the primary executor.
 */
class ReloadTask extends BukkitRunnable {

    final Database owner;

    ReloadTask(Database database) {
        owner = database;
    }

    @Override
    public void run() {
        // A new instance is made on every run, so repeated scheduling never reuses one task
        // object.
        TaskScheduler.executeOnPrimary(new UpdateTimestampsTask());
    }
}
