/*
 * Reads the rating from a HeavySpleef Statistic as a double, so boards can rank players by rating.
 */
package me.robin.leaderheads.datacollectors.bw;

import de.xaniox.heavyspleef.core.stats.Statistic;

class RatingValue implements StatisticValue {

	final FatherStatistic father;

	RatingValue(FatherStatistic father) {
		this.father = father;
	}

	@Override
	public double extractValue(Statistic statistic) {
		return statistic.getRating();
	}
}
