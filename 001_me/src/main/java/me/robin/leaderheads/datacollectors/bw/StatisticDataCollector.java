/*
 * Scores one online player by finding the Statistic cached under their UUID and applying the
 * board's extractor. StatisticsLoadTask clears this cache and StatLoadCallback fills it.
 */
package me.robin.leaderheads.datacollectors.bw;

import de.xaniox.heavyspleef.core.stats.Statistic;

import java.util.List;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.entity.Player;

class StatisticDataCollector extends OnlineDataCollector {

	final BoardSettings settings;
	final FatherStatistic father;
	
	StatisticDataCollector(FatherStatistic father, String name, String title, BoardType type, String prefix, String suffix, List signText, BoardSettings settings) {
		super(name, title, type, prefix, suffix, signText);
		
		this.father = father;
		this.settings = settings;
		
		if (CollectorConfig.getFlag()) {
			FatherStatistic.setUnavailable(new int[2]);
		}
	}
	
	@Override
	public Double getScore(Player player) {
		Statistic statistic = FatherStatistic.getStatistics(father).get(player.getUniqueId());
		
		// There is no entry if the load has not finished, failed, or was never requested, so the
		// player gets no score.
		if (statistic == null) {
			return null;
		}
		
		// For example, a WinsValue extractor turns a cached Statistic with 12 wins into 12.0.
		return settings.getValueExtractor().extractValue(statistic);
	}

}
