/*
 * Reads the blocks-broken count from a HeavySpleef Statistic as a double, so a board can rank by
 * it.
 */
package me.robin.leaderheads.datacollectors.bw;

import de.xaniox.heavyspleef.core.stats.Statistic;

class BlocksBrokenValue implements StatisticValue {

	final FatherStatistic father;

	BlocksBrokenValue(FatherStatistic father) {
		this.father = father;
	}

	@Override
	public double extractValue(Statistic statistic) {
		return statistic.getBlocksBroken();
	}
}
