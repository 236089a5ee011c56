/*
 * Scores a HeavySpleef statistic by the player's number of wins, widened to double.
 */
package me.robin.leaderheads.datacollectors.heavyspleef;

import de.xaniox.heavyspleef.core.stats.Statistic;

class StatWins implements StatValue {

	final StatisticsManager manager;

	StatWins(StatisticsManager manager) {
		this.manager = manager;
	}

	@Override
	public double measure(Statistic statistic) {
		return statistic.getWins();
	}
	
}
