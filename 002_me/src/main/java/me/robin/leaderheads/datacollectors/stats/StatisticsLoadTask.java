/*
 * Refreshes the shared statistics cache. It empties the cache, then asks HeavySpleef's database
 * handler for each online player's Statistic, and each result is stored by its own
 * StatisticLoadCallback.
 */
package me.robin.leaderheads.datacollectors.stats;

import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class StatisticsLoadTask extends BukkitRunnable {
	final StatisticsHolder owner;

	StatisticsLoadTask(StatisticsHolder statisticsHolder) {
		this.owner = statisticsHolder;
	}

	@Override
	public void run() {
		// Clearing first drops entries for players who went offline. Until the new results arrive,
		// every score reads as null.
		StatisticsHolder.getStatistics(owner).clear();
		CollectorConfig[] collectors = StatisticsHolder.getCollectorConfigs();
		
		for (Player player : Bukkit.getOnlinePlayers()) {
			try {
				// The result is delivered later through the callback, not returned here.
				StatisticsHolder.getHeavySpleef(owner).getDatabaseHandler().getStatistic(player.getUniqueId(), new StatisticLoadCallback(this, player));
			} catch (Exception e) {
				try {
					// Errors for one player are printed only in debug mode, and the loop goes on.
					if (LeaderHeadsUtils.debug) {
						e.printStackTrace();
					}
				} catch(Exception ex) {
					throw ex;
				}
			}
			
			if (collectors == null) {
				break;
			}
		}
	}

}
