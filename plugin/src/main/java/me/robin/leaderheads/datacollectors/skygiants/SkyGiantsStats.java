/*
 * Registers eight SkyGiants boards. Each score is built from this owner, through which it reaches
 * the statistics API instance via getApi. A static flow state, starting at 1, is shared with the
 * collectors through getters and a setter.
 */
package me.robin.leaderheads.datacollectors.skygiants;

import com.andrei1058.skygiants.api.StatsAPI;

import java.util.AbstractMap;
import java.util.Arrays;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.functions.ScoreProvider;
import me.robin.leaderheads.objects.BoardType;

/**
 * Registers a board for each SkyGiants statistic, read through the plug-in's statistics API.
 */
public class SkyGiantsStats {

    /** Zero stops the collectors from scoring. */
    private static int flowState = 1;
    private static int flowCounter;

    /**
     * Fetched once per owner at construction. Every score created by this owner reads the same
     * handle.
     */
    private final StatsAPI api = StatsAPI.getInstance();

    public SkyGiantsStats(LeaderHeads instance) {
        board("skygiants_kills", "SkyGiants Kills", " kills", new KillsScore(this));
        board("skygiants_deaths", "SkyGiants Deaths", " deaths", new DeathsScore(this));
        board("skygiants_victories", "SkyGiants Victories", " wins", new VictoriesScore(this));
        board("skygiants_games_played", "SkyGiants Games", " games", new GamesPlayedScore(this));
        board("skygiants_beasts_slain", "SkyGiants Beasts", " beasts", new BeastsSlainScore(this));
        board("skygiants_rampages", "SkyGiants Rampages", " rampages", new RampagesScore(this));
        // Uses the same " rampages" suffix as the rampages board but its own score, under a
        // distinct name.
        board("skygiants_rampage_streak", "SkyGiants Rampage Streak", " rampages", new RampagesScoreAlt(this));
        board("skygiants_shutdowns", "SkyGiants Shutdowns", " shutdowns", new ShutdownsScore(this));
    }

    private void board(String name, String title, String suffix, ScoreProvider score) {
        // The title is also the first display line. The board name doubles as the key its score is
        // paired with.
        new SkyGiantsScoreCollector(this, name, title, BoardType.DEFAULT, "", suffix, Arrays.asList(title, "#{rank} {name}", "{value}", ""),
                new AbstractMap.SimpleEntry<>(name, score));
    }

    static StatsAPI getApi(SkyGiantsStats stats) {
        return stats.api;
    }

    static int getFlowState() {
        return flowState;
    }

    static int getFlowCounter() {
        return flowCounter;
    }

    static void setFlowState(int state) {
        flowState = state;
    }
}
