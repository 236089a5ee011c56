/*
 * Registers six HeavySpleef statistic boards and starts a repeating asynchronous refresh. Each
 * board reads from a shared UUID-to-Statistic map held by this manager. The refresh task fills
 * that map from HeavySpleef, which it reaches through the static getters.
 */
package me.robin.leaderheads.datacollectors.heavyspleef;

import de.xaniox.heavyspleef.core.HeavySpleef;
import de.xaniox.heavyspleef.core.stats.Statistic;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;

/**
 * Registers a board for each HeavySpleef statistic, and every minute loads the statistics of the
 * players online, which HeavySpleef's database hands back through a callback.
 */
public class StatisticsManager {

	/**
	 * At the server's 20 ticks per second, 20 × 60 = 1200 ticks, which is one minute between
	 * refreshes.
	 */
	private static final long REFRESH_TICKS = 20L * 60;

	private static boolean toggle;

	/**
	 * A ConcurrentHashMap is used because the refresh runs off the main thread while boards may
	 * read the map from other threads.
	 */
	private final Map<UUID, Statistic> statistics = new ConcurrentHashMap<>();
	private final HeavySpleef heavySpleef = HeavySpleef.getInstance();

	public StatisticsManager(LeaderHeads instance) {
		for (StatBoardDefinition board : Arrays.asList(
				new StatBoardDefinition("spleef_wins", "Spleef Wins", "", " wins", new StatWins(this)),
				new StatBoardDefinition("spleef_losses", "Spleef Losses", "", " losses", new StatLosses(this)),
				new StatBoardDefinition("spleef_knockouts", "Spleef Knockouts", "", " knockouts", new StatKnockouts(this)),
				new StatBoardDefinition("spleef_games_played", "Spleef Games", "", " games", new StatGamesPlayed(this)),
				new StatBoardDefinition("spleef_blocks_broken", "Spleef Blocks Broken", "", " blocks", new StatBlocksBroken(this)),
				new StatBoardDefinition("spleef_rating", "Spleef Rating", "", "", new StatRating(this)))) {
			// The board's title is reused as its first display line. The definition object itself
			// is passed so the collector can reach its scorer.
			new StatBoardCollector(this, board.getName(), board.getTitle(), BoardType.DEFAULT, board.getSubtitle(), board.getExtra(),
					Arrays.asList(board.getTitle(), "#{rank} {name}", "{value}", ""), board);
		}
		// Runs once straight away (delay 0), then every 1200 ticks, on a scheduler thread rather
		// than the main server thread.
		new StatRefreshTask(this).runTaskTimerAsynchronously(instance, 0L, REFRESH_TICKS);
	}

	/** True stops each refresh after the first player. */
	static boolean isEnhanced() {
		return false;
	}

	static boolean getToggle() {
		return toggle;
	}

	static void setToggle(boolean value) {
		toggle = value;
	}

	static Map<UUID, Statistic> getStatistics(StatisticsManager manager) {
		return manager.statistics;
	}

	static HeavySpleef getHeavySpleef(StatisticsManager manager) {
		return manager.heavySpleef;
	}
}
