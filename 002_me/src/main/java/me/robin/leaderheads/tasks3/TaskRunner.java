/*
 * Wraps a ValueRunnable as a BukkitRunnable so LeaderboardUpdater can schedule it. Running the
 * wrapper just runs the wrapped task.
 */
package me.robin.leaderheads.tasks3;

import org.bukkit.scheduler.BukkitRunnable;

class TaskRunner extends BukkitRunnable {
    final ValueRunnable task;
    final LeaderboardUpdater owner;

    TaskRunner(LeaderboardUpdater updater, ValueRunnable runnable) {
        super();
        this.owner = updater;
        this.task = runnable;
    }

    public void run() {
        task.run();
    }
}
