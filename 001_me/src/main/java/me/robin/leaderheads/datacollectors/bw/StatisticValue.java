package me.robin.leaderheads.datacollectors.bw;

import de.xaniox.heavyspleef.core.stats.Statistic;

/**
 * Turns one loaded statistic into the number a board ranks by; each implementation reads a single
 * field.
 */
public interface StatisticValue {

	/**
	 * Called to extract the desired statistic value
	 * out of a {@link Statistic} instance
	 * 
	 * @param statistic The {@link Statistic} object
	 * 
	 * @return The extracted double value
	 */
	double extractValue(Statistic statistic);
	
}
