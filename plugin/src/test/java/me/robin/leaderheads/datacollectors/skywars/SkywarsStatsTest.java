/*
 * Sets twelve PlayerData counters by reflection for two players in Skywars.api.players and joins a
 * third player without data. It then builds SkywarsStats and checks each skywars_ board's
 * two-entry top.
 */
package me.robin.leaderheads.datacollectors.skywars;

import static me.robin.leaderheads.datacollectors.Tops.top;
import static org.junit.jupiter.api.Assertions.assertEquals;

import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.api.LeaderHeadsAPI;
import me.wazup.skywars.PlayerData;
import me.wazup.skywars.Skywars;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.junit.jupiter.api.Test;

class SkywarsStatsTest {

    @Test
    void eachCounterRanksThePlayersSkywarsKnows() throws Exception {
        Host host = TestServer.get();
        String[] stats = {"blocks_broken", "blocks_placed", "deaths", "fishes_caught", "items_crafted", "items_enchanted",
                "kills", "player_exp", "player_rank", "projectiles_hit", "projectiles_launched", "wins"};
        PlayerData steve = new PlayerData();
        PlayerData alex = new PlayerData();
        // Counter i gets i + 1 for one player and 12 - i for the other. The first six boards are
        // led by the second player and the last six by the first: at i = 5 it is 6 against 7, and
        // at i = 6 it is 7 against 6.
        for (int i = 0; i < stats.length; i++) {
            PlayerData.class.getField(stats[i]).setInt(steve, i + 1);
            PlayerData.class.getField(stats[i]).setInt(alex, 12 - i);
        }
        Skywars.api.players.put(host.join("Kai").getUniqueId(), steve);
        Skywars.api.players.put(host.join("Alex").getUniqueId(), alex);
        host.join("Notch");

        new SkywarsStats();
        host.tick(20);

        for (int i = 0; i < stats.length; i++) {
            assertEquals(i + 1 > 12 - i ? top("Kai", i + 1, "Alex", 12 - i) : top("Alex", 12 - i, "Kai", i + 1),
                    LeaderHeadsAPI.getAllTimeTop("skywars_" + stats[i]), stats[i]);
        }
    }
}
