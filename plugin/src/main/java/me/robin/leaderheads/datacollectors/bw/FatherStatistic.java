package me.robin.leaderheads.datacollectors.bw;

import de.xaniox.heavyspleef.core.HeavySpleef;
import de.xaniox.heavyspleef.core.stats.Statistic;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the HeavySpleef statistics that the load task loads for the players online and the boards
 * read.
 */
class FatherStatistic {

	/**
	 * Starts as an empty array, not null, so a reader can take its length before setUnavailable is
	 * called.
	 */
	private static int[] flags = new int[0];

	/**
	 * A concurrent map, so the load task can write it while boards read it without a lock.
	 */
	private final Map<UUID, Statistic> statistics = new ConcurrentHashMap<>();
	private final HeavySpleef plugin = HeavySpleef.getInstance();

	static int[] getFlags() {
		return flags;
	}

	static void setUnavailable(int[] value) {
		flags = value;
	}

	static Map<UUID, Statistic> getStatistics(FatherStatistic father) {
		return father.statistics;
	}

	static HeavySpleef getPlugin(FatherStatistic father) {
		return father.plugin;
	}
}
