/*
 * Strategy for reading one numeric value out of a player's loaded Statistic.
 */
package me.robin.leaderheads.datacollectors.stats;

import de.xaniox.heavyspleef.core.stats.Statistic;

public interface StatisticExtractor {
	
	public double extract(Statistic statistic);

}
