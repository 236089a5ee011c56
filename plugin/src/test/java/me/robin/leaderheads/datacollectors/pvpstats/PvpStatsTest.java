/*
 * Loads a ScoreboardStats plugin once for the class, caches PlayerStats for two joined players in
 * its statsDatabase and builds a PvpStatsProvider. One test ticks and checks three pvpstats
 * boards. The other sets statsDatabase to null, forces an update, gathers the warnings over 20
 * ticks and expects the kills board unchanged.
 */
package me.robin.leaderheads.datacollectors.pvpstats;

import static me.robin.leaderheads.datacollectors.HubTests.assertTop;
import static me.robin.leaderheads.datacollectors.HubTests.loadPlugin;
import static me.robin.leaderheads.datacollectors.HubTests.warningsOver;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.github.games647.scoreboardstats.ScoreboardStats;
import com.github.games647.scoreboardstats.pvpstats.Database;
import com.github.games647.scoreboardstats.pvpstats.PlayerStats;

import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.api.LeaderHeadsAPI;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PvpStatsTest {

    /**
     * Kept static so the second test can swap the plugin's statsDatabase out and put it back.
     */
    private static ScoreboardStats plugin;

    @BeforeAll
    static void build() throws Exception {
        Host host = TestServer.get();
        plugin = loadPlugin("ScoreboardStats", ScoreboardStats.class);
        plugin.statsDatabase.cache.put(host.join("Ann").getUniqueId(), new PlayerStats(5, 2, 9));
        plugin.statsDatabase.cache.put(host.join("Ben").getUniqueId(), new PlayerStats(8, 1, 3));
        host.join("Cat");

        new PvpStatsProvider();
    }

    @Test
    void thePlayersOnlineRankByTheirCachedStats() throws Exception {
        TestServer.get().tick(20);

        assertTop("pvpstats_kills", "Ben", "8", "Ann", "5");
        assertTop("pvpstats_deaths", "Ann", "2", "Ben", "1");
        assertTop("pvpstats_mobkills", "Ann", "9", "Ben", "3");
    }

    @Test
    void aDisabledStatsDatabaseIsReportedAndTheLastValuesStay() throws Exception {
        // This tick fills the boards first, so the check after the null database can rely on
        // values from a good update whichever order the tests run in.
        TestServer.get().tick(20);
        Database database = plugin.statsDatabase;
        plugin.statsDatabase = null;
        LeaderHeadsAPI.forceUpdate("pvpstats_kills");
        List<String> warnings;
        try {
            warnings = warningsOver(20);
        } finally {
            plugin.statsDatabase = database;
        }

        assertTrue(warnings.contains(""), warnings.toString());
        assertTop("pvpstats_kills", "Ben", "8", "Ann", "5");
    }
}
