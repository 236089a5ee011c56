/*
 * Receives the result of one player's statistic lookup started by StatisticsLoadTask and stores it
 * in the holder's shared map, where StatisticScoreCollector reads it.
 */
package me.robin.leaderheads.datacollectors.stats;

import de.xaniox.heavyspleef.core.stats.Statistic;
import de.xaniox.heavyspleef.lib.com.google.common.util.concurrent.FutureCallback;

import org.bukkit.entity.Player;

class StatisticLoadCallback implements FutureCallback<Statistic> {
	/**
	 * Its owner names the holder whose statistics map gets filled.
	 */
	final StatisticsLoadTask task;
	/**
	 * Kept so the result can be stored under this player's UUID.
	 */
	final Player player;

	StatisticLoadCallback(StatisticsLoadTask statisticsLoadTask, Player player) {
		this.task = statisticsLoadTask;
		this.player = player;
	}
	
	@Override
	public void onFailure(Throwable t) {
		
	}

	@Override
	public void onSuccess(Statistic stats) {
		// Cache the loaded statistic under the player's id
		StatisticsHolder.getStatistics(task.owner).put(player.getUniqueId(), stats);
	}
	
}
