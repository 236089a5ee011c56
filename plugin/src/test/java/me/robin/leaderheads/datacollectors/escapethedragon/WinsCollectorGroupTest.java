/*
 * Joins three players and gives two of them win counts in the API.wins map. It then builds a
 * WinsCollectorGroup and checks through BoardTops.of that escapethedragon_wins lists them by wins,
 * with the third player at zero.
 */
package me.robin.leaderheads.datacollectors.escapethedragon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.datacollectors.BoardTops;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import sv.file14.escapethedragon.api.event.API;

class WinsCollectorGroupTest {

    @Test
    void playersOnlineAreRankedByWinsAndAPlayerWithoutWinsHasZero() throws Exception {
        Host host = TestServer.get();
        Player jon = host.join("EdJon");
        Player kim = host.join("EdKim");
        Player lou = host.join("EdLou");
        API.wins.put(jon.getUniqueId(), 4);
        API.wins.put(kim.getUniqueId(), 9);

        new WinsCollectorGroup();
        host.tick(20);

        assertEquals("[EdKim=9, EdJon=4, EdLou=0]", BoardTops.of("escapethedragon_wins", "EdJon", "EdKim", "EdLou"));
        // All three players quit at the end so they do not stay online on this host for whatever
        // runs next.
        host.quit(jon);
        host.quit(kim);
        host.quit(lou);
    }
}
