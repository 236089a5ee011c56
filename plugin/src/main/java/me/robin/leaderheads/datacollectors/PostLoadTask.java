package me.robin.leaderheads.datacollectors;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.f.TaskRegistry;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Once the collectors are loaded, runs the collector tasks every second, off the main thread.
 */
class PostLoadTask extends BukkitRunnable {

    PostLoadTask() {
        // At 20 ticks a second: first run after one second, then every second.
        runTaskTimerAsynchronously(LeaderHeads.getInstance(), 20L, 20L);
    }

    @Override
    public void run() {
        TaskRegistry.runAll();
    }
}
