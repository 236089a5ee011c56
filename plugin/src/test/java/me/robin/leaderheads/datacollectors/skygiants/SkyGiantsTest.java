/*
 * Stores StatsAPI.Stats for two joined players, joins a third with none, builds SkyGiantsStats and
 * checks eight skygiants boards against TOPS. It then turns the API's database flag off, raises
 * one player's kills and forces an update of the kills board. While the flag is off, the old top
 * is expected.
 */
package me.robin.leaderheads.datacollectors.skygiants;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.andrei1058.skygiants.api.StatsAPI;

import java.util.regex.Pattern;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.api.LeaderHeadsAPI;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.junit.jupiter.api.Test;

class SkyGiantsTest {

    /**
     * Each row pairs a board with the start of its expected top; the rampages and rampage_streak
     * boards both show the rampages value.
     */
    private static final String[][] TOPS = {
            {"skygiants_kills", "Jo=15, Kim=9"}, {"skygiants_deaths", "Kim=8, Jo=3"}, {"skygiants_victories", "Kim=9, Jo=6"},
            {"skygiants_games_played", "Kim=25, Jo=20"}, {"skygiants_beasts_slain", "Jo=12, Kim=7"},
            {"skygiants_rampages", "Kim=5, Jo=2"}, {"skygiants_rampage_streak", "Kim=5, Jo=2"}, {"skygiants_shutdowns", "Jo=4, Kim=1"}};

    @Test
    void theBoardsRankThePlayersOnlineAndReadNothingWhileThePluginHasNoDatabase() throws Exception {
        Host host = TestServer.get();
        StatsAPI api = StatsAPI.getInstance();
        StatsAPI.Stats jo = stats(12, 3, 20, 15, 2, 4, 6);
        StatsAPI.Stats kim = stats(7, 8, 25, 9, 5, 1, 9);
        api.players.put(host.join("Jo").getUniqueId(), jo);
        api.players.put(host.join("Kim").getUniqueId(), kim);
        host.join("Lou");

        new SkyGiantsStats(LeaderHeads.getInstance());
        host.tick(20);
        for (String[] board : TOPS) {
            assertTop(board[0], board[1]);
        }

        api.database = false;
        // Kim's kills rise from 9 to 30, but the expected top still shows 9, which proves no read
        // happened while the database flag was false.
        kim.kills = 30;
        LeaderHeadsAPI.forceUpdate("skygiants_kills");
        host.tick(20);
        api.database = true;
        assertTop("skygiants_kills", "Jo=15, Kim=9");
    }

    /** The players with statistics first, then the others online with none. */
    private static void assertTop(String board, String first) {
        String top = String.valueOf(LeaderHeadsAPI.getAllTimeTop(board));
        // The quoted prefix must be followed by one or more entries of the form ", Name=0" and the
        // closing bracket, as in [Jo=15, Kim=9, Lou=0].
        assertTrue(top.matches(Pattern.quote("[" + first) + "(, \\w+=0)+\\]"), board + " " + top);
    }

    private static StatsAPI.Stats stats(int beastsSlain, int deaths, int gamesPlayed, int kills, int rampages, int shutdowns, int victories) {
        StatsAPI.Stats stats = new StatsAPI.Stats();
        stats.beastsSlain = beastsSlain;
        stats.deaths = deaths;
        stats.gamesPlayed = gamesPlayed;
        stats.kills = kills;
        stats.rampages = rampages;
        stats.shutdowns = shutdowns;
        stats.victories = victories;
        return stats;
    }
}
