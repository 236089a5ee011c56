/*
 * Scores online players for a HeavySpleef board from the statistics map that StatRefreshTask
 * requests and PlayerStatCallback fills. The board definition's StatValue chooses which number of
 * the cached Statistic becomes the score.
 */
package me.robin.leaderheads.datacollectors.heavyspleef;

import de.xaniox.heavyspleef.core.stats.Statistic;

import java.util.List;

import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.entity.Player;

class StatBoardCollector extends OnlineDataCollector {
	
    final StatBoardDefinition board;
    final StatisticsManager manager;
	
	StatBoardCollector(StatisticsManager manager, String name, String title, BoardType boardType, String prefix, String suffix, List<String> signText, StatBoardDefinition board) {
		super(name, title, boardType, prefix, suffix, signText);
		final boolean toggle = StatisticsManager.getToggle();
		this.manager = manager;
		this.board = board;
		// Flips the shared toggle while the registry has no flags set.
		if (CollectorConfig.getFlags() == null) StatisticsManager.setToggle(!toggle);
	}

	@Override
	public Double getScore(Player player) {
		final Statistic statistic = StatisticsManager.getStatistics(manager).get(player.getUniqueId());
		// Null when no statistic is cached for the player, for instance while the lookup is
		// pending, after it failed, or right after a refresh cleared the map.
		return (statistic == null) ? null : board.getStatistic().measure(statistic);
	}
	
	
	
}
