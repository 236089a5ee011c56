/*
 * Wraps a CollectorConfig in a Bukkit runnable so that each scheduler run calls its update method
 * once, keeping the listener it was given alongside it.
 */
package me.robin.leaderheads.e;

import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.listeners.LeaderboardListener;

import org.bukkit.scheduler.BukkitRunnable;

//Runs updates on the collector's data
class CollectorUpdateTask extends BukkitRunnable {

    final CollectorConfig collector;
    final LeaderboardListener owner;

    CollectorUpdateTask(LeaderboardListener owner, CollectorConfig collector) {
        this.owner = owner;
        this.collector = collector;
    }

    @Override
    public void run() {
        collector.update();
    }

}
