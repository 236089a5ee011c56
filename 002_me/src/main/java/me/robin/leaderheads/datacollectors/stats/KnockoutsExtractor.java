/*
 * Reads a player's knockout count from a loaded HeavySpleef Statistic, widened to a double, so a
 * collector can rank it.
 */
package me.robin.leaderheads.datacollectors.stats;

import de.xaniox.heavyspleef.core.stats.Statistic;

class KnockoutsExtractor implements StatisticExtractor {
	final StatisticsHolder owner;
	
	KnockoutsExtractor(StatisticsHolder owner) {
		this.owner = owner;
	}

	@Override
	public double extract(Statistic statistic) {
		return statistic.getKnockouts();
	}
	
}
