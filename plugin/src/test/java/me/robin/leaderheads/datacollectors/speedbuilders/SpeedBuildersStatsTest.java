/*
 * Gives two of three joined players a count for every StatsType in the SpeedBuilders values map,
 * then builds SpeedBuildersStats. Three boards are checked through BoardTops.of, with the third
 * player at zero.
 */
package me.robin.leaderheads.datacollectors.speedbuilders;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.datacollectors.BoardTops;

import net.playfriik.speedbuilders.SpeedBuilders;
import net.playfriik.speedbuilders.StatsType;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SpeedBuildersStatsTest {

    @Test
    void eachKindOfStatisticRanksThePlayersOnlineAndAPlayerWithoutCountsHasZero() throws Exception {
        Host host = TestServer.get();
        Player gus = host.join("SbGus");
        Player hal = host.join("SbHal");
        Player ivy = host.join("SbIvy");
        for (StatsType type : StatsType.values()) {
            Map<UUID, Integer> counts = new HashMap<>();
            counts.put(gus.getUniqueId(), type.ordinal() + 1);
            // Counts come from the ordinal: one player gets ordinal + 1 and the other 10 - 4 *
            // ordinal. The lead flips at ordinal 2, where it is 3 against 2, and the three boards
            // asserted below match ordinals 0, 1 and 2.
            counts.put(hal.getUniqueId(), 10 - 4 * type.ordinal());
            SpeedBuilders.getInstance().values.put(type, counts);
        }

        new SpeedBuildersStats();
        host.tick(20);

        assertEquals("[SbHal=10, SbGus=1, SbIvy=0]", BoardTops.of("speedbuilders_wins", "SbGus", "SbHal", "SbIvy"));
        assertEquals("[SbHal=6, SbGus=2, SbIvy=0]", BoardTops.of("speedbuilders_losses", "SbGus", "SbHal", "SbIvy"));
        assertEquals("[SbGus=3, SbHal=2, SbIvy=0]", BoardTops.of("speedbuilders_perfect_builds", "SbGus", "SbHal", "SbIvy"));
        host.quit(gus);
        host.quit(hal);
        host.quit(ivy);
    }
}
