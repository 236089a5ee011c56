/*
 * Like the config update task but for a DataCollector: every time the scheduler runs it, the
 * wrapped collector's update method is called once.
 */
package me.robin.leaderheads.e;

import me.robin.leaderheads.datacollectors.DataCollector;
import me.robin.leaderheads.listeners.LeaderboardListener;

import org.bukkit.scheduler.BukkitRunnable;

class DataCollectorUpdateTask extends BukkitRunnable {

    final DataCollector collector;
    final LeaderboardListener owner;

    DataCollectorUpdateTask(LeaderboardListener owner, DataCollector collector) {
        this.owner = owner;
        this.collector = collector;
    }

    @Override
    public void run() {
        collector.update();
    }

}
