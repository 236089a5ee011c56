/*
 * Reads the losses count from a HeavySpleef Statistic as a double, for use as a leaderboard score.
 */
package me.robin.leaderheads.datacollectors.bw;

import de.xaniox.heavyspleef.core.stats.Statistic;

class LossesValue implements StatisticValue {

	final FatherStatistic father;

	LossesValue(FatherStatistic father) {
		this.father = father;
	}

	@Override
	public double extractValue(Statistic statistic) {
		return statistic.getLosses();
	}
}
