/*
 * Fills seven static count maps on the minigame api class for two of three joined players, then
 * builds a PlayerStatsHook. Every minigame_ board is checked through BoardTops.of, with the third
 * player expected at zero.
 */
package me.robin.leaderheads.datacollectors.playerstats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.mineorigin.minigame.API.api;
import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.datacollectors.BoardTops;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PlayerStatsHookTest {

    @Test
    void eachStatisticRanksThePlayersOnlineAndAPlayerWithoutCountsHasZero() throws Exception {
        Host host = TestServer.get();
        Player ann = host.join("MgAnn");
        Player ben = host.join("MgBen");
        Player cat = host.join("MgCat");
        // A LinkedHashMap keeps the boards in insertion order, so the filling loop and the
        // checking loop give the same i to the same board.
        Map<String, Map<UUID, Integer>> boards = new LinkedHashMap<>();
        boards.put("minigame_blocksbroken", api.blocksBroken);
        boards.put("minigame_blocksplaced", api.blocksPlaced);
        boards.put("minigame_coins", api.coins);
        boards.put("minigame_deaths", api.deaths);
        boards.put("minigame_kills", api.kills);
        boards.put("minigame_projectileshit", api.projectilesHit);
        boards.put("minigame_souls", api.souls);
        int i = 1;
        for (Map<UUID, Integer> counts : boards.values()) {
            counts.put(ann.getUniqueId(), i);
            // The increment sits in the second put, so both players of a board share one i; on the
            // third board, coins, they get 3 and 30.
            counts.put(ben.getUniqueId(), 10 * i++);
        }

        new PlayerStatsHook();
        host.tick(20);

        i = 1;
        for (String board : boards.keySet()) {
            assertEquals("[MgBen=" + 10 * i + ", MgAnn=" + i++ + ", MgCat=0]", BoardTops.of(board, "MgAnn", "MgBen", "MgCat"), board);
        }
        host.quit(ann);
        host.quit(ben);
        host.quit(cat);
    }
}
