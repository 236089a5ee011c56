/*
 * Reads a player's loss count from a loaded HeavySpleef Statistic, widened to a double, so a
 * collector can rank it.
 */
package me.robin.leaderheads.datacollectors.stats;

import de.xaniox.heavyspleef.core.stats.Statistic;

class LossesExtractor implements StatisticExtractor {
	final StatisticsHolder owner;
	
	LossesExtractor(StatisticsHolder owner) {
		this.owner = owner;
	}

	@Override
	public double extract(Statistic statistic) {
		return statistic.getLosses();
	}
	
}
