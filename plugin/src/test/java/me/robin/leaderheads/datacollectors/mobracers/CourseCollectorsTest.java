/*
 * Registers three joined players in PlayerRegistry and stores UserData for two of them in Core's
 * user data manager. One of those two then goes offline before CourseCollectors is built and six
 * mobracers boards are checked. The player without stored data must not appear on any board.
 */
package me.robin.leaderheads.datacollectors.mobracers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.datacollectors.BoardTops;
import me.robin.leaderheads.players.PlayerRegistry;
import me.winterguardian.core.Core;
import me.winterguardian.core.UserData;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CourseCollectorsTest {

    /**
     * Each field is a different multiple of k, so board i of the six expects i times k; with k =
     * 5, the fourth board, points, expects 20.
     */
    private static void store(Player player, int k) {
        UserData data = new UserData();
        data.collectedItems = k;
        data.gamesPlayed = 2 * k;
        data.passings = 3 * k;
        data.points = 4 * k;
        data.score = 5 * k;
        data.victories = 6 * k;
        Core.getUserDatasManager().users.put(player.getUniqueId(), data);
    }

    @Test
    void playersOnlineAndOfflineAreRankedAndOneWithoutStoredDataIsLeftOut() throws Exception {
        Host host = TestServer.get();
        Player online = host.join("MrOnline");
        Player offline = host.join("MrOffline");
        Player unknown = host.join("MrUnknown");
        for (Player player : new Player[] {online, offline, unknown}) {
            PlayerRegistry.addPlayer(player.getName(), player.getUniqueId());
        }
        store(online, 3);
        store(offline, 5);
        // Quitting only after storing and registering leaves an offline player who has data and
        // must still be ranked.
        host.quit(offline);

        new CourseCollectors(LeaderHeads.getInstance());
        host.tick(20);

        String[] boards = {"mobracers_collecteditems", "mobracers_gamesplayed", "mobracers_passings", "mobracers_points", "mobracers_score",
                "mobracers_victories"};
        for (int i = 1; i <= boards.length; i++) {
            assertEquals("[MrOffline=" + 5 * i + ", MrOnline=" + 3 * i + "]", BoardTops.of(boards[i - 1], "MrOnline", "MrOffline", "MrUnknown"));
        }
        host.quit(online);
        host.quit(unknown);
    }
}
