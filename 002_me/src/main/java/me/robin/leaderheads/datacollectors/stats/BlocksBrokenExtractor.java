/*
 * Reads a player's blocks-broken count from a loaded HeavySpleef Statistic, widened to a double,
 * so a score collector can rank players by it.
 */
package me.robin.leaderheads.datacollectors.stats;

import de.xaniox.heavyspleef.core.stats.Statistic;

class BlocksBrokenExtractor implements StatisticExtractor {
	final StatisticsHolder owner;
	
	BlocksBrokenExtractor(StatisticsHolder owner) {
		this.owner = owner;
	}

	@Override
	public double extract(Statistic statistic) {
		return statistic.getBlocksBroken();
	}
	
}
