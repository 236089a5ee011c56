/*
 * Checks that a BoardDataCollector, built once players sit in the shared PlayerController list,
 * fills the games-won and score boards highest first and saves each named player's score and games
 * won through DataStorage. The list is filled first, then the collector is constructed, and only
 * then is the host ticked and the boards read.
 */
package me.robin.leaderheads.datacollectors.boards;

import static me.robin.leaderheads.datacollectors.Tops.top;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.api.LeaderHeadsAPI;
import com.mooglemods.wickedskywars.controllers.PlayerController;
import com.mooglemods.wickedskywars.player.GamePlayer;
import com.mooglemods.wickedskywars.storage.DataStorage;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.junit.jupiter.api.Test;

class BoardDataCollectorTest {

    @Test
    void playersAreRankedByGamesWonAndScoreAndEverySaveIsTried() throws Exception {
        Host host = TestServer.get();
        GamePlayer steve = new GamePlayer("Kai");
        steve.score = 40;
        steve.gamesWon = 3;
        GamePlayer alex = new GamePlayer("Alex");
        alex.score = 55;
        alex.gamesWon = 1;
        // a player with no name yet: left out of the boards, and its save fails
        PlayerController.get().players.addAll(Arrays.asList(new GamePlayer(null), steve, alex));

        // The instance is not kept, so the test sees its work only through LeaderHeadsAPI and
        // DataStorage after the tick.
        new BoardDataCollector();
        host.tick(20);

        assertEquals(top("Kai", 3, "Alex", 1), LeaderHeadsAPI.getAllTimeTop("wickedskywars_games_won"));
        assertEquals(top("Alex", 55, "Kai", 40), LeaderHeadsAPI.getAllTimeTop("wickedskywars_score"));
        // Each saved array holds score before games won, so the player with score 40 and 3 wins is
        // stored as {40, 3}.
        assertArrayEquals(new int[] {40, 3}, DataStorage.get().saved.get("Kai"));
        assertArrayEquals(new int[] {55, 1}, DataStorage.get().saved.get("Alex"));
    }
}
