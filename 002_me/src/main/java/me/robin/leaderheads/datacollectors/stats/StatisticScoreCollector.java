/*
 * Scores an online player for one statistic board by looking up that player's cached Statistic in
 * the holder's shared map. The definition's extractor then picks the value. The cache is filled by
 * StatisticsLoadTask through StatisticLoadCallback, so scores exist only after a load has
 * finished.
 */
package me.robin.leaderheads.datacollectors.stats;

import de.xaniox.heavyspleef.core.stats.Statistic;

import java.util.List;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.entity.Player;

class StatisticScoreCollector extends OnlineDataCollector {
	final StatisticDefinition definition;
	final StatisticsHolder owner;

	StatisticScoreCollector(StatisticsHolder statisticsHolder, String name, String title, BoardType boardType, String prefix, String suffix, List<String> signText, StatisticDefinition statisticDefinition) {
		super(name, title, boardType, prefix, suffix, signText);
		this.owner = statisticsHolder;
		this.definition = statisticDefinition;
		
		StatisticsHolder.getCollectorConfigs();
		if (CollectorConfig.getStatus() != 0) {
			StatisticsHolder.setCollectorConfigs(new CollectorConfig[3]);
		}
	}

	@Override
	public Double getScore(Player player) {
		// The map is keyed by UUID, the same key the load callback uses.
		Statistic statistic = StatisticsHolder.getStatistics(owner).get(player.getUniqueId());
		// There is no entry when the player's load has not finished yet, or when the map was just
		// cleared. In that case null is returned, not zero.
		if (statistic == null) {
			return null;
		}
		
		// For example, with a WinsExtractor a player with 12 wins scores 12.0.
		return definition.getExtractor().extract(statistic);
	}
	
}
