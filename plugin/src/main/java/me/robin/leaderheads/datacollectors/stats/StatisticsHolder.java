/*
 * Holds a shared map of HeavySpleef statistics by player UUID, along with a HeavySpleef handle,
 * both reached through static getters that take the holder. It also keeps a static CollectorConfig
 * array.
 */
package me.robin.leaderheads.datacollectors.stats;

import de.xaniox.heavyspleef.core.HeavySpleef;
import de.xaniox.heavyspleef.core.stats.Statistic;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.robin.leaderheads.datacollectors.CollectorConfig;

/**
 * Holds the HeavySpleef statistics that the load task caches for the players online and the boards
 * read.
 */
class StatisticsHolder {

	/**
	 * Starts as an empty array rather than null, so callers can iterate it before any set.
	 */
	private static CollectorConfig[] collectorConfigs = new CollectorConfig[0];

	/**
	 * Concurrent because the load task writes entries while boards read them.
	 */
	private final Map<UUID, Statistic> statistics = new ConcurrentHashMap<>();
	private final HeavySpleef heavySpleef = HeavySpleef.getInstance();

	static CollectorConfig[] getCollectorConfigs() {
		return collectorConfigs;
	}

	static void setCollectorConfigs(CollectorConfig[] value) {
		collectorConfigs = value;
	}

	static Map<UUID, Statistic> getStatistics(StatisticsHolder holder) {
		return holder.statistics;
	}

	static HeavySpleef getHeavySpleef(StatisticsHolder holder) {
		return holder.heavySpleef;
	}
}
