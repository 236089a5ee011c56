/*
 * Reads the wins count from a HeavySpleef Statistic as a double, for use as a leaderboard score.
 */
package me.robin.leaderheads.datacollectors.bw;

import de.xaniox.heavyspleef.core.stats.Statistic;

class WinsValue implements StatisticValue {

	final FatherStatistic father;

	WinsValue(FatherStatistic father) {
		this.father = father;
	}

	@Override
	public double extractValue(Statistic statistic) {
		return statistic.getWins();
	}

}
