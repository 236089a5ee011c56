package me.robin.leaderheads.e;

import me.robin.leaderheads.datacollectors.DataCollector;

import org.bukkit.scheduler.BukkitRunnable;

class DataCollectorUpdateTask extends BukkitRunnable {

    final DataCollector collector;
    final LeaderHeadsListener owner;

    DataCollectorUpdateTask(LeaderHeadsListener owner, DataCollector collector) {
        this.owner = owner;
        this.collector = collector;
    }

    @Override
    public void run() {
        collector.update();
    }

}
