/*
 * Fills EggWars data for two joined players, leaves a third with none, registers EggWarsStats and
 * checks each of the 18 boards in TOPS. Each expected string fixes the two players' order and
 * values. The rest of the top must be one or more entries scoring 0, which covers Ivy and any
 * other players online on the shared server.
 */
package me.robin.leaderheads.datacollectors.ai;

import static org.junit.jupiter.api.Assertions.assertTrue;

import es.minetsii.eggwars.api.EwAPI;
import es.minetsii.eggwars.objects.PlayerData;

import java.util.regex.Pattern;

import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.api.LeaderHeadsAPI;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.junit.jupiter.api.Test;

class EggWarsTest {

    /**
     * The combined boards sum the solo and team counts: kills Gus 4 + 6 = 10 and Hal 9 + 2 = 11,
     * eggs 2 + 7 = 9 and 5 + 3 = 8, games 10 + 12 = 22 and 8 + 15 = 23, assists 1 + 3 = 4 and 4 +
     * 2 = 6.
     */
    private static final String[][] TOPS = {
            {"eggwars2_coins", "Gus=120, Hal=80"}, {"eggwars2_shots", "Hal=45, Gus=30"},
            {"eggwars2_kills", "Hal=11, Gus=10"}, {"eggwars2_solo_kills", "Hal=9, Gus=4"}, {"eggwars2_team_kills", "Gus=6, Hal=2"},
            {"eggwars2_solo_wins", "Hal=4, Gus=2"}, {"eggwars2_team_wins", "Gus=5, Hal=1"},
            {"eggwars2_solo_deaths", "Hal=6, Gus=3"}, {"eggwars2_team_deaths", "Hal=2, Gus=1"},
            {"eggwars2_eggs", "Gus=9, Hal=8"}, {"eggwars2_solo_eggs", "Hal=5, Gus=2"}, {"eggwars2_team_eggs", "Gus=7, Hal=3"},
            {"eggwars2_games_played", "Hal=23, Gus=22"}, {"eggwars2_solo_games_played", "Gus=10, Hal=8"},
            {"eggwars2_team_games_played", "Hal=15, Gus=12"},
            {"eggwars2_assists", "Hal=6, Gus=4"}, {"eggwars2_solo_assists", "Hal=4, Gus=1"}, {"eggwars2_team_assists", "Gus=3, Hal=2"}};

    @Test
    void theBoardsRankThePlayersOnlineAndAPlayerWithNoDataScoresNothing() throws Exception {
        Host host = TestServer.get();
        EwAPI.players.put(host.join("Gus").getUniqueId(), data(120, 30, 4, 6, 2, 5, 3, 1, 2, 7, 10, 12, 1, 3));
        EwAPI.players.put(host.join("Hal").getUniqueId(), data(80, 45, 9, 2, 4, 1, 6, 2, 5, 3, 8, 15, 4, 2));
        host.join("Ivy");

        new EggWarsStats();
        host.tick(20);

        for (String[] board : TOPS) {
            String top = String.valueOf(LeaderHeadsAPI.getAllTimeTop(board[0]));
            // Pattern.quote makes the expected prefix match literally, and the tail needs at least
            // one further entry whose value is 0.
            assertTrue(top.matches(Pattern.quote("[" + board[1]) + "(, \\w+=0)+\\]"), board[0] + " " + top);
        }
    }

    /**
     * The counts are read in a fixed order: coins, shots, then solo and team kills, wins, deaths,
     * eggs, games played and assists. Fewer than 14 counts throws.
     */
    private static PlayerData data(int... counts) {
        PlayerData data = new PlayerData();
        data.coins = counts[0];
        data.shots = counts[1];
        data.soloKills = counts[2];
        data.teamKills = counts[3];
        data.soloWins = counts[4];
        data.teamWins = counts[5];
        data.soloDeaths = counts[6];
        data.teamDeaths = counts[7];
        data.soloEggs = counts[8];
        data.teamEggs = counts[9];
        data.soloPlayed = counts[10];
        data.teamPlayed = counts[11];
        data.soloAssists = counts[12];
        data.teamAssists = counts[13];
        return data;
    }
}
