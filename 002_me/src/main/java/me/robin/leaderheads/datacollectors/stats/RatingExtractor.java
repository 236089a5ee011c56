/*
 * Reads a player's rating from a loaded HeavySpleef Statistic as a double, so a score collector
 * can rank players by it.
 */
package me.robin.leaderheads.datacollectors.stats;

import de.xaniox.heavyspleef.core.stats.Statistic;

class RatingExtractor implements StatisticExtractor {
	final StatisticsHolder owner;
	
	RatingExtractor(StatisticsHolder owner) {
		this.owner = owner;
	}

	@Override
	public double extract(Statistic statistic) {
		return statistic.getRating();
	}
	
}
