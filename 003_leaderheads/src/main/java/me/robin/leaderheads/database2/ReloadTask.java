package me.robin.leaderheads.database2;

import me.robin.leaderheads.database2.tasks.ReloadRunnable;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Submits a ReloadRunnable to the primary executor.
 */
class ReloadTask extends BukkitRunnable {

    final Messages owner;

    ReloadTask(Messages mailMan) {
        owner = mailMan;
    }

    @Override
    public void run() {
        TaskScheduler.executeOnPrimary(new ReloadRunnable());
    }
}
