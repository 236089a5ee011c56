/*
 * Sets every listed PlayerData statistic by reflection for two players and maps their UUIDs in
 * Eggwars.api.players. A third player joins without data. After an EggwarsStatsHolder is built and
 * the host ticks, each eggwars_ board is checked against its expected two-entry top.
 */
package me.robin.leaderheads.datacollectors.eggwarsstats;

import static me.robin.leaderheads.datacollectors.Tops.top;
import static org.junit.jupiter.api.Assertions.assertEquals;

import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.api.LeaderHeadsAPI;
import me.wazup.eggwars.Eggwars;
import me.wazup.eggwars.PlayerData;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.junit.jupiter.api.Test;

class EggwarsStatsHolderTest {

    @Test
    void eachStatisticRanksThePlayersEggwarsKnows() throws Exception {
        Host host = TestServer.get();
        String[] stats = {"blocks_broken", "coins", "deaths", "eggs_broken", "player_exp", "kills", "projectiles_hit",
                "projectiles_launched", "player_rank", "wins"};
        PlayerData steve = new PlayerData();
        PlayerData alex = new PlayerData();
        // Field i gets i + 1 for one player and 10 - i for the other, so the leader flips halfway:
        // at i = 4 it is 5 against 6, and at i = 5 it is 6 against 5.
        for (int i = 0; i < stats.length; i++) {
            PlayerData.class.getField(stats[i]).setInt(steve, i + 1);
            PlayerData.class.getField(stats[i]).setInt(alex, 10 - i);
        }
        Eggwars.api.players.put(host.join("Kai").getUniqueId(), steve);
        Eggwars.api.players.put(host.join("Alex").getUniqueId(), alex);
        host.join("Notch");

        new EggwarsStatsHolder();
        host.tick(20);

        for (int i = 0; i < stats.length; i++) {
            assertEquals(i + 1 > 10 - i ? top("Kai", i + 1, "Alex", 10 - i) : top("Alex", 10 - i, "Kai", i + 1),
                    LeaderHeadsAPI.getAllTimeTop("eggwars_" + stats[i]), stats[i]);
        }
    }
}
