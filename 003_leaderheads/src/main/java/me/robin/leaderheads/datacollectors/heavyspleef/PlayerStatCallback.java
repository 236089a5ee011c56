/*
 * Receives the result of one asynchronous HeavySpleef statistic lookup and stores it in the
 * manager's statistics map under the player's UUID, where StatBoardCollector reads it.
 */
package me.robin.leaderheads.datacollectors.heavyspleef;

import de.xaniox.heavyspleef.core.stats.Statistic;
import de.xaniox.heavyspleef.lib.com.google.common.util.concurrent.FutureCallback;

import org.bukkit.entity.Player;

class PlayerStatCallback implements FutureCallback<Statistic> {
	
	final Player player;
	final StatRefreshTask task;
	
	PlayerStatCallback(final StatRefreshTask task, final Player player) {
		this.task = task;
		this.player = player;
	}

	@Override
	public void onSuccess(Statistic statistic) {
		StatisticsManager.getStatistics(task.manager).put(player.getUniqueId(), statistic);
	}

	@Override
	public void onFailure(Throwable error) { }
	
}
