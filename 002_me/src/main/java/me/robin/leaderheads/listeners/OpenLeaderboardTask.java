/*
 * Bukkit scheduler task whose run only calls update on the CollectorConfig it was built with, so
 * each scheduled run refreshes that configuration.
 */
package me.robin.leaderheads.listeners;

import me.robin.leaderheads.datacollectors.CollectorConfig;

import org.bukkit.scheduler.BukkitRunnable;

class OpenLeaderboardTask extends BukkitRunnable {

	final LeaderboardListener menu;
	final CollectorConfig collector;
	
	OpenLeaderboardTask(LeaderboardListener menu, CollectorConfig collector) {
		this.menu = menu;
		this.collector = collector;
	}

	@Override
	public void run() {
		collector.update();
	}
	
}
