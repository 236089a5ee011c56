/*
 * Loads a SimpleClans plugin, adds two clans built by the clan helper to its clan manager, builds
 * a ClanCollectorGroup and ticks once. Every clans_ board is then checked for both clans in order.
 * The first entry on the size board must carry its clan's first leader as its head.
 */
package me.robin.leaderheads.datacollectors.simpleclans;

import static me.robin.leaderheads.datacollectors.HubTests.assertTop;
import static me.robin.leaderheads.datacollectors.HubTests.firstKey;
import static me.robin.leaderheads.datacollectors.HubTests.loadPlugin;
import static org.junit.jupiter.api.Assertions.assertEquals;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.objects.ComplexDataStructure;

import net.sacredlabyrinth.phaed.simpleclans.Clan;
import net.sacredlabyrinth.phaed.simpleclans.ClanPlayer;
import net.sacredlabyrinth.phaed.simpleclans.SimpleClans;

import org.junit.jupiter.api.Test;

class SimpleClansTest {

    @Test
    void clansRankByEachScoreAndShowTheirFirstLeader() throws Exception {
        SimpleClans simpleClans = loadPlugin("SimpleClans", SimpleClans.class);
        simpleClans.getClanManager().clans.add(clan("Red", "Ann", 1.5, 100, 4, 10, 2.5, 1, 5));
        simpleClans.getClanManager().clans.add(clan("Blue", "Ben", 3, 50.25, 2, 20, 1.25, 3, 3));

        new ClanCollectorGroup(LeaderHeads.getInstance());
        TestServer.get().tick(20);

        assertTop("clans_averagewk", "Blue", "3", "Red", "1.5");
        assertTop("clans_balance", "Red", "100", "Blue", "50.25");
        assertTop("clans_civilians", "Red", "4", "Blue", "2");
        assertTop("clans_deaths", "Blue", "20", "Red", "10");
        assertTop("clans_kdr", "Red", "2.5", "Blue", "1.25");
        // Both clans_rivals and clans_totalrivals expect the totalRival value, 3 for Blue and 1
        // for Red, since the helper sets no other rival field.
        assertTop("clans_rivals", "Blue", "3", "Red", "1");
        assertTop("clans_totalrivals", "Blue", "3", "Red", "1");
        assertTop("clans_size", "Red", "5", "Blue", "3");
        assertEquals("Ann", ((ComplexDataStructure) firstKey("clans_size")).getHead());
    }

    /**
     * Each clan gets exactly one leader, whose name becomes the head of its entries. The remaining
     * arguments map one to one onto Clan fields in the order given.
     */
    private static Clan clan(String name, String leader, double averageWK, double balance, int civilians, int deaths, double kdr, int rivals, int size) {
        Clan clan = new Clan(name);
        clan.leaders.add(new ClanPlayer(leader));
        clan.averageWK = averageWK;
        clan.balance = balance;
        clan.totalCivilian = civilians;
        clan.totalDeaths = deaths;
        clan.totalKDR = kdr;
        clan.totalRival = rivals;
        clan.size = size;
        return clan;
    }
}
