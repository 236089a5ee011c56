/*
 * Builds four towns and two nations directly in TownyUniverse's data source, then constructs
 * TownyBoards and checks four boards. The town boards count each town's residents and town blocks,
 * and the nation boards show the sums over their towns.
 */
package me.robin.leaderheads.datacollectors.towny;

import static me.robin.leaderheads.datacollectors.HubTests.assertTop;

import java.util.Arrays;
import java.util.Collections;

import com.palmergames.bukkit.towny.object.Nation;
import com.palmergames.bukkit.towny.object.Town;
import com.palmergames.bukkit.towny.object.TownyUniverse;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.TestServer;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.junit.jupiter.api.Test;

class TownyTest {

    @Test
    void townsRankByResidentsAndBlocksAndNationsByThoseOfTheirTowns() throws Exception {
        Host host = TestServer.get();
        Town alpha = town("Alpha", 3, 5);
        Town beta = town("Beta", 1, 9);
        Town gamma = town("Gamma", 2, 1);
        // Union holds Alpha and Gamma, so it expects 3 + 2 = 5 residents and 5 + 1 = 6 blocks.
        // Delta belongs to no nation and counts toward neither nation board.
        nation("Union", alpha, gamma);
        nation("Empire", beta);
        town("Delta", 4, 2);

        new TownyBoards(LeaderHeads.getInstance());
        host.tick(20);

        assertTop("towny_town_residents", "Delta", "4", "Alpha", "3", "Gamma", "2", "Beta", "1");
        assertTop("towny_town_blocks", "Beta", "9", "Alpha", "5", "Delta", "2", "Gamma", "1");
        assertTop("towny_nation_residents", "Union", "5", "Empire", "1");
        assertTop("towny_nation_blocks", "Empire", "9", "Union", "6");
    }

    private static Town town(String name, int residents, int blocks) {
        Town town = new Town(name);
        // nCopies fills the lists with identical strings, so only the list sizes carry the counts
        // the boards expect.
        town.residents.addAll(Collections.nCopies(residents, "resident"));
        town.townBlocks.addAll(Collections.nCopies(blocks, "block"));
        TownyUniverse.getDataSource().towns.add(town);
        return town;
    }

    private static void nation(String name, Town... towns) {
        Nation nation = new Nation(name);
        nation.towns.addAll(Arrays.asList(towns));
        TownyUniverse.getDataSource().nations.add(nation);
    }
}
