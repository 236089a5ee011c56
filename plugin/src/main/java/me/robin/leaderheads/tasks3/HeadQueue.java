package me.robin.leaderheads.tasks3;

import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import me.robin.leaderheads.LeaderHeads;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * The heads waiting for a player's skin: the tasks for one player wait on one updater, which fetches the
 * skin once, off the main thread, and hands it to them. The queue is run every second.
 */
public class HeadQueue extends BukkitRunnable {

    private final Queue<LeaderboardUpdater> updaters = new ConcurrentLinkedQueue<>();

    public HeadQueue(LeaderHeads plugin) {
        // Scheduled by the constructor itself: off the main thread, first after 20 ticks, then
        // every 20 ticks.
        runTaskTimerAsynchronously(plugin, 20L, 20L);
    }

    /** Queues a task that gets the skin of the player of that UUID or name. */
    public synchronized void add(UUID uuid, String name, ValueRunnable task) {
        // A task for a player already waiting joins that updater, so the skin is fetched once for
        // all of that player's tasks.
        for (LeaderboardUpdater updater : updaters) {
            if (updater.matches(uuid, name)) {
                updater.addListener(task);
                return;
            }
        }
        LeaderboardUpdater updater = new LeaderboardUpdater(uuid, name);
        updater.addListener(task);
        updaters.add(updater);
    }

    @Override
    public void run() {
        LeaderboardUpdater updater;
        // Drains the queue until it is empty, including updaters added while this run goes on.
        while ((updater = poll()) != null) {
            updater.run();
        }
    }

    /**
     * Uses the same lock as add, so a task cannot join an updater after it has been taken off to
     * run.
     */
    private synchronized LeaderboardUpdater poll() {
        return updaters.poll();
    }
}
