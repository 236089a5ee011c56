/*
 * Fills PlayerData coins, deaths, games played and wins for two players in
 * SurvivalGamesAPI.players and joins a third player without data. It then builds
 * SurvivalGamesStats and checks each survivalgames_ board's two-entry top.
 */
package me.robin.leaderheads.datacollectors.survivalgames;

import static me.robin.leaderheads.datacollectors.Tops.top;
import static org.junit.jupiter.api.Assertions.assertEquals;

import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.api.LeaderHeadsAPI;
import me.wazup.survivalgames.PlayerData;
import me.wazup.survivalgames.SurvivalGamesAPI;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.junit.jupiter.api.Test;

class SurvivalGamesStatsTest {

    @Test
    void eachStatisticRanksThePlayersSurvivalGamesKnows() throws Exception {
        Host host = TestServer.get();
        PlayerData steve = new PlayerData();
        steve.coins = 300;
        steve.deaths = 2;
        steve.gamesPlayed = 7;
        steve.wins = 1;
        PlayerData alex = new PlayerData();
        alex.coins = 150;
        alex.deaths = 5;
        alex.gamesPlayed = 9;
        alex.wins = 3;
        // Kai leads only on coins, 300 to 150, and Alex leads the other three boards, so each
        // board is sorted on its own field.
        SurvivalGamesAPI.players.put(host.join("Kai").getUniqueId(), steve);
        SurvivalGamesAPI.players.put(host.join("Alex").getUniqueId(), alex);
        host.join("Notch");

        // Built after the data is stored, and read only after the host ticks 20 times.
        new SurvivalGamesStats();
        host.tick(20);

        assertEquals(top("Kai", 300, "Alex", 150), LeaderHeadsAPI.getAllTimeTop("survivalgames_coins"));
        assertEquals(top("Alex", 5, "Kai", 2), LeaderHeadsAPI.getAllTimeTop("survivalgames_deaths"));
        assertEquals(top("Alex", 9, "Kai", 7), LeaderHeadsAPI.getAllTimeTop("survivalgames_games_played"));
        assertEquals(top("Alex", 3, "Kai", 1), LeaderHeadsAPI.getAllTimeTop("survivalgames_wins"));
    }
}
