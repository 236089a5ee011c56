/*
 * Checks that a sign switched by the setserver command to the hub server's named collector keeps
 * its old text until that collector's update interval has passed. Values go through the database
 * helpers, and awaitDatabase follows each tick so the writes are done before the next step.
 */
package me.robin.leaderheads.datacollectors;

import static me.robin.leaderheads.database2.DatabaseTest.awaitDatabase;
import static me.robin.leaderheads.database2.DatabaseTest.board;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.api.LeaderHeadsAPI;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SyncedBoardTest {

    @Test
    void aSyncedSignFollowsTheDayTableOnceTheBoardsIntervalHasPassed() throws Exception {
        Host host = TestServer.get();
        host.tick(20);
        awaitDatabase();
        Map<Object, Object> values = board("shared", "Una", 3);
        host.tick(20);
        awaitDatabase();
        Player admin = host.join("Syncer");
        admin.setOp(true);
        // The sign's lines are the marker, the board and rank 1, and the admin looks at it so the
        // command applies to this sign.
        host.placeSign(admin, 70, 64, 0, new String[] {"[leaderheads]", "shared", "1", ""});
        admin.lookAt(new Location(host.getWorld(), 70, 64, 0));
        host.playerCommand(admin, "leaderheads setserver hub");
        NamedDataCollector synced = DataCollectorLoader.getNamedCollectors().stream().filter(c -> "hub".equals(c.getServer())).findFirst().get();

        values.put("Vic", 9);
        LeaderHeadsAPI.forceUpdate("shared");
        host.tick(20);
        awaitDatabase();
        host.tick(20);
        assertEquals("SIGN_POST [shared, #1 Una, 3, ]", Host.show(host.getWorld().getBlockAt(70, 64, 0)));

        // Moving lastUpdate back by one interval makes the collector due, so after the next ticks
        // Vic's 9 replaces Una's 3.
        synced.lastUpdate -= DataCollector.UPDATE_INTERVAL;
        host.tick(40);
        assertEquals("SIGN_POST [shared, #1 Vic, 9, ]", Host.show(host.getWorld().getBlockAt(70, 64, 0)));
    }
}
