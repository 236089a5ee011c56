package me.robin.leaderheads.datacollectors.killstats;

import static me.robin.leaderheads.datacollectors.HubTests.assertTop;
import static me.robin.leaderheads.datacollectors.HubTests.loadPlugin;

import com.gmail.dejayyy.killStats.PlayerStats;
import com.gmail.dejayyy.killStats.ksMain;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.TestServer;

import org.junit.jupiter.api.Test;

class KillStatsTest {

    @Test
    void theTablesRankThePlayersWithTheStoredStatisticsAddedUnderTheLastPieceOfTheirKeys() throws Exception {
        // The requesters look the plug-in up by its hidden name, blank here, and split the stored keys at a
        // hidden separator, blank too: a key falls apart into its characters and its last one names the entry.
        ksMain killStats = loadPlugin("", ksMain.class);
        killStats.killsMap.put("Ann", 4);
        killStats.killsMap.put("Ben", 7);
        // Only Ann has a stored ratio, and it shows under her full name.
        killStats.ratioMap.put("Ann", 1.5);
        // The expected tops read these as kills, deaths and streak. The ratio under "n" adds Ann's
        // 3/1 and Ben's 5/2 to make 5.5.
        killStats.sqlInfo.put("Ann", new PlayerStats(3, 1, 2));
        killStats.sqlInfo.put("Ben", new PlayerStats(5, 2, 1));
        killStats.sqlInfo.put("Cy", new PlayerStats(6, 3, 4));

        new KillStatsBoards(LeaderHeads.getInstance());
        TestServer.get().tick(20);

        // killsMap keeps full names, while the stored kills add up under a key's last character:
        // "n" is Ann's 3 plus Ben's 5, which makes 8.
        assertTop("killstats_kills", "n", "8", "Ben", "7", "y", "6", "Ann", "4");
        assertTop("killstats_ratio", "n", "5.5", "y", "2", "Ann", "1.5");
        assertTop("killstats_streak", "y", "4", "n", "3");
    }
}
