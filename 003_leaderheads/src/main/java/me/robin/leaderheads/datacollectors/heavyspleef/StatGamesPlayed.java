/*
 * Scores a HeavySpleef statistic by the number of games the player has played.
 */
package me.robin.leaderheads.datacollectors.heavyspleef;

import de.xaniox.heavyspleef.core.stats.Statistic;

class StatGamesPlayed implements StatValue {

	final StatisticsManager manager;

	StatGamesPlayed(StatisticsManager manager) {
		this.manager = manager;
	}

	@Override
	public double measure(Statistic statistic) {
		return statistic.getGamesPlayed();
	}
	
}
