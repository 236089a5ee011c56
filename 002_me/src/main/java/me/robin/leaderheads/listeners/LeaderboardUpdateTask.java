/*
 * Bukkit scheduler task whose run only calls update on the DataCollector it was built with, so
 * each scheduled run refreshes that collector.
 */
package me.robin.leaderheads.listeners;

import me.robin.leaderheads.datacollectors.DataCollector;

import org.bukkit.scheduler.BukkitRunnable;

class LeaderboardUpdateTask extends BukkitRunnable {
	
	final LeaderboardListener menu;
	final DataCollector collector;
	
	LeaderboardUpdateTask(LeaderboardListener menu, DataCollector collector) {
		this.menu = menu;
		this.collector = collector;
	}

	@Override
	public void run() {
		collector.update();
	}
	
}
