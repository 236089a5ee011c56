/*
 * Lets a Bukkit delay or timer fire any Runnable, then forwards it to TaskScheduler's primary
 * executor instead of running it on the Bukkit thread.
 */
package me.robin.leaderheads.database2;

import org.bukkit.scheduler.BukkitRunnable;

final class RunnableTask extends BukkitRunnable {

    final Runnable task;

    RunnableTask(Runnable runnable) {
        task = runnable;
    }

    @Override
    public void run() {
        TaskScheduler.executeOnPrimary(task);
    }
}
