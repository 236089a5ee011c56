/*
 * Scores a HeavySpleef statistic by the player's knockout count, widened to double.
 */
package me.robin.leaderheads.datacollectors.heavyspleef;

import de.xaniox.heavyspleef.core.stats.Statistic;

class StatKnockouts implements StatValue {

	final StatisticsManager manager;

	StatKnockouts(StatisticsManager manager) {
		this.manager = manager;
	}

	@Override
	public double measure(Statistic statistic) {
		return statistic.getKnockouts();
	}
	
}
