/*
 * Scores a HeavySpleef statistic directly by the player's rating value as HeavySpleef reports it.
 */
package me.robin.leaderheads.datacollectors.heavyspleef;

import de.xaniox.heavyspleef.core.stats.Statistic;

class StatRating implements StatValue {

	final StatisticsManager manager;

	StatRating(StatisticsManager manager) {
		this.manager = manager;
	}

	@Override
	public double measure(Statistic statistic) {
		return statistic.getRating();
	}
	
}
