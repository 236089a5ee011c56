/*
 * Checks that the TurfWars collector ranks every player PlayerRegistry knows on four boards,
 * though all three have left the server. It writes kills, losses, money and wins for two players
 * straight into the API's shared maps, builds the collector, lets twenty ticks pass, then reads
 * each board through BoardTops. TwFay, for whom the API holds nothing, is expected at 0.
 */
package me.robin.leaderheads.datacollectors.turfwars;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import be.isach.turfwars.TurfWars;
import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.datacollectors.BoardTops;
import me.robin.leaderheads.players.PlayerRegistry;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TurfWarsStatsTest {

    @Test
    void everyKnownPlayerIsRankedAndOneTheApiDoesNotHoldHasZero() throws Exception {
        Host host = TestServer.get();
        Player dan = host.join("TwDan");
        Player eve = host.join("TwEve");
        Player fay = host.join("TwFay");
        for (Player player : new Player[] {dan, eve, fay}) {
            PlayerRegistry.addPlayer(player.getName(), player.getUniqueId());
            host.quit(player);
        }
        TurfWars.Api api = TurfWars.getAPI();
        Map<String, Map<UUID, Integer>> boards = new LinkedHashMap<>();
        boards.put("turfwars_kills", api.kills);
        boards.put("turfwars_losses", api.losses);
        boards.put("turfwars_money", api.money);
        boards.put("turfwars_wins", api.wins);
        // i rises only in TwEve's put, so in insertion order TwDan gets 100, 200, 300, 400 and
        // TwEve 1 to 4; the LinkedHashMap keeps that order for the checks below.
        int i = 1;
        for (Map<UUID, Integer> values : boards.values()) {
            values.put(dan.getUniqueId(), 100 * i);
            values.put(eve.getUniqueId(), i++);
        }

        new TurfWarsStats(LeaderHeads.getInstance());
        host.tick(20);

        i = 1;
        for (String board : boards.keySet()) {
            // The board name is the failure message, so a failing check names its board.
            assertEquals("[TwDan=" + 100 * i + ", TwEve=" + i++ + ", TwFay=0]", BoardTops.of(board, "TwDan", "TwEve", "TwFay"), board);
        }
    }
}
