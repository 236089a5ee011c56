/*
 * Scores a HeavySpleef statistic by the number of blocks the player has broken.
 */
package me.robin.leaderheads.datacollectors.heavyspleef;

import de.xaniox.heavyspleef.core.stats.Statistic;

class StatBlocksBroken implements StatValue {

	final StatisticsManager manager;

	StatBlocksBroken(StatisticsManager manager) {
		this.manager = manager;
	}

	@Override
	public double measure(Statistic statistic) {
		return statistic.getBlocksBroken();
	}
	
}
