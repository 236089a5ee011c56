package me.robin.leaderheads.e;

import me.robin.leaderheads.datacollectors.CollectorKind;

import org.bukkit.scheduler.BukkitRunnable;

//Runs updates on the collector's data
class CollectorUpdateTask extends BukkitRunnable {

    final CollectorKind collector;
    final LeaderHeadsListener owner;

    CollectorUpdateTask(LeaderHeadsListener owner, CollectorKind collector) {
        this.owner = owner;
        this.collector = collector;
    }

    @Override
    public void run() {
        collector.refresh();
    }

}
