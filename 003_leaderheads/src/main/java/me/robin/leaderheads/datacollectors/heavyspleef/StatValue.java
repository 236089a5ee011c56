/*
 * Strategy that turns one HeavySpleef Statistic into a numeric score for a board.
 */
package me.robin.leaderheads.datacollectors.heavyspleef;

import de.xaniox.heavyspleef.core.stats.Statistic;

public interface StatValue {

	double measure(Statistic statistic);
	
}
