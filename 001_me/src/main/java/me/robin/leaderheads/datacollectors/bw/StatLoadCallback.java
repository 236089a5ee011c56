/*
 * Takes the asynchronous result of one player's statistics lookup and stores it under the player's
 * UUID, replacing any earlier entry.
 */
package me.robin.leaderheads.datacollectors.bw;

import de.xaniox.heavyspleef.core.stats.Statistic;
import de.xaniox.heavyspleef.lib.com.google.common.util.concurrent.FutureCallback;

import org.bukkit.entity.Player;

class StatLoadCallback implements FutureCallback<Statistic> {

	final Player player;
	final StatisticsLoadTask task;
	StatLoadCallback(StatisticsLoadTask task, Player player) {
		this.task = task;
		this.player = player;
	}
	
	@Override
	public void onSuccess(Statistic result) {
		FatherStatistic.getStatistics(task.father).put(player.getUniqueId(), result);
	}

	/**
	 * A failed lookup stores nothing, so the player's getScore returns null.
	 */
	@Override
	public void onFailure(Throwable t) {

	}
}
