/*
 * Scores a HeavySpleef statistic by the player's number of losses, widened to double.
 */
package me.robin.leaderheads.datacollectors.heavyspleef;

import de.xaniox.heavyspleef.core.stats.Statistic;

class StatLosses implements StatValue {
	
	final StatisticsManager manager;

	StatLosses(StatisticsManager manager) {
		this.manager = manager;
	}

	@Override
	public double measure(Statistic statistic) {
		return statistic.getLosses();
	}
	
}
