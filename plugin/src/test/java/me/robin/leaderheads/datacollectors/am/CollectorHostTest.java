/*
 * Puts paintball stats into the player files of two joined players and leaves the third with no
 * file. It then checks three boards through BoardTops, which shows only these three among everyone
 * online. The players quit at the end, after the assertions.
 */
package me.robin.leaderheads.datacollectors.am;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.datacollectors.BoardTops;
import me.synapz.paintball.enums.StatType;
import me.synapz.paintball.storage.Settings;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CollectorHostTest {

    @Test
    void playersAreRankedByTheirFilesTimePlayedInMinutesAndNoFileOrNoNumberIsLeftOut() throws Exception {
        Host host = TestServer.get();
        Player max = host.join("PbMax");
        Player ned = host.join("PbNed");
        Player oli = host.join("PbOli");
        Map<StatType, String> stats = Settings.getSettings().getStatsFolder().getPlayerFile(max.getUniqueId(), true).getPlayerStats();
        stats.put(StatType.KILLS, "12");
        stats.put(StatType.WINS, "3");
        stats.put(StatType.TIME_PLAYED, "600");
        stats = Settings.getSettings().getStatsFolder().getPlayerFile(ned.getUniqueId(), true).getPlayerStats();
        stats.put(StatType.KILLS, "30");
        // "none" is not a number, so PbNed is left out of paintball_wins, and PbOli, who has no
        // file, appears on no board.
        stats.put(StatType.WINS, "none");
        stats.put(StatType.TIME_PLAYED, "90");

        new CollectorHost();
        host.tick(20);

        assertEquals("[PbNed=30, PbMax=12]", BoardTops.of("paintball_kills", "PbMax", "PbNed", "PbOli"));
        assertEquals("[PbMax=3]", BoardTops.of("paintball_wins", "PbMax", "PbNed", "PbOli"));
        // TIME_PLAYED is shown in minutes: 600 / 60 = 10 and 90 / 60 = 1.5.
        assertEquals("[PbMax=10, PbNed=1.5]", BoardTops.of("paintball_time_played", "PbMax", "PbNed", "PbOli"));
        host.quit(max);
        host.quit(ned);
        host.quit(oli);
    }
}
