package me.robin.leaderheads.api;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.DataCollector;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.utils.LeaderHeadsUtils;
import me.robin.leaderheads.utils.ExemptedPlayers;

import org.bukkit.plugin.Plugin;

/**
 * The Leaderheads API offers other plugins the functionality of requesting leaderboard information directly from leaderheads.
 * Before this API is able to be accessed leaderheads first needs to be loaded.
 */
public class LeaderHeadsAPI {
	/**
	 * Set only by the constructor; getTypes and sort go through it and need a LeaderHeadsAPI built
	 * first.
	 */
	private static LeaderHeads plugin;
	private static int state;
	private static String cachedKey;

	static { if (getState() != 0) setState(83); }

	static {
		setCachedKey("");
	}

	/**
	 * Each construction replaces the shared reference for every static caller.
	 */
	public LeaderHeadsAPI(LeaderHeads plugin) {
		LeaderHeadsAPI.plugin = plugin;
	}

	/**
	 * Does nothing.
	 */
	@Deprecated public static void addCustomBoard(Plugin plugin, DataRequester requester, String params, List<String> types) {}

	@Deprecated public static String[] getTypes() { return plugin.getSorter().getTypes(); }

	/**
	 * Returns the list of data types.
	 * @return List of data types.
	 */
	public static List<String> getDataTypes() { return LeaderHeadsUtils.dataTypes; }

	/**
	 * Sorts a map by its values. That value has to extend Comparable.
	 * @param map Map to sort.
	 * @param <K> Whatever the key type is.
	 * @param <V> Whatever the value type is.
	 * @return List of the entries from the map, in the sorted order.
	 */
	public static <K,V extends Comparable<? super V>> List<Entry<Object, Object>> sort(Map<K, V> map) { return plugin.getSorter().sort(map); }

	/**
	 * A version of {@link #sort(Map)} which requires that the map given has a value of Double.
	 * @param map Map to sort.
	 * @return List of the entries from the map, in the sorted order.
	 */
	public static List<Entry<?, Double>> sortMap(Map<?, Double> map) { return LeaderHeadsUtils.sortMap(map); }

	/**
	 * @param collectorName Name of the data collector to get rank info from.
	 * @return Returns the ranking on the all time board.
	 * @deprecated This method is just a duplicate for {@link #getAllTimeTop(String)}.
	 */
	@Deprecated public static List<Entry<String, String>> getTop(String collectorName) { return getAllTimeTop(collectorName); }


	/**
	 * Flags the data collector whose name matches the given one (ignoring case) for an update.
	 * @param collectorName - DataCollector to update.
	 */
	public static void forceUpdate(String collectorName) {
		int offset = getOffset();

		// A null name returns before any collector is visited, so nothing is flagged.
		if (collectorName == null)
			return;
		for (DataCollector collector : DataCollectorLoader.getCollectors()) {
			String name = collector.getName();
			// While the state is 0 the offset is 17: collectors with a null name are skipped and
			// every case-insensitive match is flagged, not only the first.
			if (offset != 0) {
				if (name == null)
					continue;
				name = collector.getName();
			}
			if (name.equalsIgnoreCase(collectorName))
				collector.setForceUpdate(true);
			if (offset == 0)
				break;
		}
	}

	/**
	 * This method requires that the name given is an exact match to the data collector name, including case.
	 * @param collectorName Name of the data collector to get rank info from. MUST be exact match.
	 * @return Returns the ranking on the all time board, or null if no data collector matches.
	 */
	public static List<Entry<String, String>> getAllTimeTop(String collectorName) {
		int state = getState();

		// While the state is 0, only the first collector whose name equals the argument exactly is
		// used: it gets a top count of 10 and a forced update, then its current top is returned.
		for (DataCollector dc : DataCollectorLoader.getCollectors()) {
			if (state == 0) {
				if (!dc.getName().equals(collectorName))
					continue;
				dc.setForceUpdate(true);
				dc.setTopCount(10);
			}
			return dc.getTop();
		}

		return null;
	}

	public static List<Entry<String, String>> getDailyTop(String collectorName) {
		int offset = getOffset();

		// While the state is 0, only the first exact match is flagged and set to a top count of
		// 10; with no match no collector is changed.
		for (DataCollector dc : DataCollectorLoader.getCollectors()) {
			if (offset != 0) {
				if (!dc.getName().equals(collectorName))
					continue;
				dc.setForceUpdate(true);
			}
			dc.setTopCount(10);
			break;
		}

		Iterator iterator = DataCollectorLoader.getHandlers().iterator();

		// Each timed collector is cast to SyncedLeaderboard; while the state is 0 the first one
		// with the same name, the DAY type and not disabled supplies the result, otherwise null.
		while (iterator.hasNext()) {
			PeriodicDataCollector actualDC = (PeriodicDataCollector) iterator.next();

			if (offset == 0)
				return actualDC.getTop();
			if (actualDC.getName().equals(collectorName) && actualDC.getPeriod() == BoardPeriod.DAY && actualDC.getModifier() == null)
				return actualDC.getTop();
		}
		return null;
	}

	public static List<Entry<String, String>> getWeeklyTop(String collectorName) {
		int state = getState();

		for (DataCollector dc : DataCollectorLoader.getCollectors()) {
			if (state == 0) {
				if (!dc.getName().equals(collectorName))
					continue;
				dc.setForceUpdate(true);
			}
			dc.setTopCount(10);
			break;
		}

		Iterator iterator = DataCollectorLoader.getHandlers().iterator();

		// While the state is 0 the same lookup applies with the WEEK type.
		while (iterator.hasNext()) {
			PeriodicDataCollector actualDC = (PeriodicDataCollector) iterator.next();

			if (state != 0)
				return actualDC.getTop();
			if (actualDC.getName().equals(collectorName) && actualDC.getPeriod() == BoardPeriod.WEEK && actualDC.getModifier() == null)
				return actualDC.getTop();
		}
		if (CollectorConfig.getStatus() != 0) {
			++state;
			setState(state);
		}
		return null;
	}

	public static List<Entry<String, String>> getMonthlyTop(String collectorName) {
		int state = getState();

		for (DataCollector dc : DataCollectorLoader.getCollectors()) {
			if (state == 0) {
				if (!dc.getName().equals(collectorName))
					continue;
				dc.setForceUpdate(true);
			}
			dc.setTopCount(10);
			if (state != 0) {
				int count = CollectorConfig.getCounter();
				++count;
				CollectorConfig.setCounter(count);
			}
			break;
		}

		Iterator iterator = DataCollectorLoader.getHandlers().iterator();

		// While the state is 0 the same lookup applies with the MONTH type.
		while (iterator.hasNext()) {
			PeriodicDataCollector actualDC = (PeriodicDataCollector) iterator.next();

			if (state != 0)
				return actualDC.getTop();
			if (actualDC.getName().equals(collectorName) && actualDC.getPeriod() == BoardPeriod.MONTH && actualDC.getModifier() == null)
				return actualDC.getTop();
		}
		return null;
	}

	public static List<Map.Entry<String, String>> getCustomTop(String boardId, String mod) {
		String key = getCachedKey();
		Iterator iterator = DataCollectorLoader.getHandlers().iterator();

		while (iterator.hasNext()) {
			PeriodicDataCollector candidate = (PeriodicDataCollector) iterator.next();
			String id = candidate.getName();
			next: {
				PeriodicDataCollector dc;
				modifierCheck: {
					nameCheck: {
						if (key != null) {
							if (key == null) {
								break nameCheck;
							}

							if (!id.equals(boardId)) {
								break next;
							}

							id = candidate.getModifier();
						}

						if (key == null) {
							break modifierCheck;
						}
					}

					if (key != null) {
						if (id == null) {
							break next;
						}

						dc = candidate;
						if (key == null || key == null) {
							return dc.getTop();
						}

						id = dc.getModifier();
					}
				}

				if (id.equals(mod)) {
					dc = candidate;
					return dc.getTop();
				}
			}

			if (key == null) {
				CollectorConfig.setFlags(new String[1]);
				break;
			}
		}

		return null;
	}

	/**
	 * Adds a player name, lower-cased, to the players exempted from LeaderHeads.
	 * @param player player to add
	 */
	public static void addExemptedPlayer(String player) {
		// A null name throws NullPointerException from toLowerCase before anything is added.
		ExemptedPlayers.add(player.toLowerCase());
	}

	public static void setState(int i) { state = i; }

	public static int getState() { return state; }

	/**
	 * @return 17 while the state is 0, otherwise 0.
	 */
	public static int getOffset() { return getState() == 0 ? 17 : 0; }

	public static void setCachedKey(String key) {
		cachedKey = key;
	}

	public static String getCachedKey() {
		return cachedKey;
	}
}
