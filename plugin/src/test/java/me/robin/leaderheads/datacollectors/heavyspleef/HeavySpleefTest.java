/*
 * Puts Statistic objects for two joined players into the HeavySpleef database handler's statistics
 * map and joins a third player without one. It then builds a StatisticsManager and checks six
 * spleef boards. The boards are ticked once, forced to update, and ticked again before their tops
 * are compared as strings.
 */
package me.robin.leaderheads.datacollectors.heavyspleef;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.xaniox.heavyspleef.core.HeavySpleef;
import de.xaniox.heavyspleef.core.stats.Statistic;

import java.util.Map;
import java.util.UUID;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.api.LeaderHeadsAPI;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.junit.jupiter.api.Test;

class HeavySpleefTest {

    @Test
    void theBoardsRankThePlayersOnlineByTheStatisticsTheCallbackHandsBack() throws Exception {
        Host host = TestServer.get();
        Map<UUID, Statistic> statistics = HeavySpleef.getInstance().getDatabaseHandler().statistics;
        statistics.put(host.join("Ann").getUniqueId(), statistic(1500, 10, 4, 2, 1012.5, 7));
        statistics.put(host.join("Ben").getUniqueId(), statistic(90, 12, 1, 5, 980, 4));
        host.join("Dan");

        new StatisticsManager(LeaderHeads.getInstance());
        host.tick(20);
        String[] boards = {"spleef_wins", "spleef_losses", "spleef_knockouts", "spleef_games_played", "spleef_blocks_broken", "spleef_rating"};
        // Each board gets a forced update and a further 20 ticks before it is read, so the
        // compared tops do not rest on the first pass alone.
        for (String board : boards) {
            LeaderHeadsAPI.forceUpdate(board);
        }
        host.tick(20);

        // Entries line up with the boards array. The statistic helper takes blocks broken first,
        // so 1500 shows as 1,500 on spleef_blocks_broken, and rating 1012.5 shows as 1,012.5.
        String[] tops = {"[Ann=7, Ben=4]", "[Ben=5, Ann=2]", "[Ann=4, Ben=1]", "[Ben=12, Ann=10]", "[Ann=1,500, Ben=90]", "[Ann=1,012.5, Ben=980]"};
        for (int i = 0; i < boards.length; i++) {
            assertEquals(tops[i], String.valueOf(LeaderHeadsAPI.getAllTimeTop(boards[i])), boards[i]);
        }
    }

    private static Statistic statistic(int blocksBroken, int gamesPlayed, int knockouts, int losses, double rating, int wins) {
        Statistic statistic = new Statistic();
        statistic.blocksBroken = blocksBroken;
        statistic.gamesPlayed = gamesPlayed;
        statistic.knockouts = knockouts;
        statistic.losses = losses;
        statistic.rating = rating;
        statistic.wins = wins;
        return statistic;
    }
}
