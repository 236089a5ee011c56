/*
 * Reads the games-played count from a HeavySpleef Statistic as a double, for use as a leaderboard
 * score.
 */
package me.robin.leaderheads.datacollectors.bw;

import de.xaniox.heavyspleef.core.stats.Statistic;

class GamesPlayedValue implements StatisticValue {

	final FatherStatistic father;

	GamesPlayedValue(FatherStatistic father) {
		this.father = father;
	}

	@Override
	public double extractValue(Statistic statistic) {
		return statistic.getGamesPlayed();
	}
	
}
