/*
 * Fills the ExperienceAPI xp and level maps for two skills, registers three joined players in
 * PlayerRegistry and builds a McmmoBoardFactory once for the whole class. One test ticks the host
 * and expects each skill's level and xp boards ranked highest first. The other forces an update of
 * a skill with no stubbed data, gathers the warnings over 20 ticks and expects both of that
 * skill's boards to stay empty.
 */
package me.robin.leaderheads.datacollectors.bs;

import static me.robin.leaderheads.datacollectors.HubTests.assertTop;
import static me.robin.leaderheads.datacollectors.HubTests.warningsOver;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.gmail.nossr50.api.ExperienceAPI;

import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.api.LeaderHeadsAPI;
import me.robin.leaderheads.players.PlayerRegistry;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class McmmoTest {

    @BeforeAll
    static void build() throws Exception {
        Host host = TestServer.get();
        Player ann = host.join("Ann");
        Player ben = host.join("Ben");
        Player cat = host.join("Cat");
        // Ben quits before registration, so the boards must also rank a player who is known to
        // PlayerRegistry but offline.
        host.quit(ben);
        for (Player player : new Player[] {ann, ben, cat}) {
            PlayerRegistry.addPlayer(player.getName(), player.getUniqueId());
        }
        // Cat is registered but gets no entry in any skill map.
        ExperienceAPI.xp.put("Mining", values(ann, 500, ben, 900));
        ExperienceAPI.levels.put("Mining", values(ann, 5, ben, 9));
        ExperienceAPI.xp.put("Woodcutting", values(ann, 70, ben, 40));
        ExperienceAPI.levels.put("Woodcutting", values(ann, 7, ben, 4));

        new McmmoBoardFactory();
    }

    private static Map<UUID, Integer> values(Player first, int firstValue, Player second, int secondValue) {
        Map<UUID, Integer> values = new HashMap<>();
        values.put(first.getUniqueId(), firstValue);
        values.put(second.getUniqueId(), secondValue);
        return values;
    }

    @Test
    void eachSkillRanksThePlayersKnownOnlineOrNotByLevelAndExperience() throws Exception {
        TestServer.get().tick(20);

        // Mining puts Ben first (9 over 5, 900 over 500) while woodcutting reverses the order, so
        // each board is sorted on its own values.
        assertTop("mcmmo_mining", "Ben", "9", "Ann", "5");
        assertTop("mcmmo_mining_xp", "Ben", "900", "Ann", "500");
        assertTop("mcmmo_woodcutting", "Ann", "7", "Ben", "4");
        assertTop("mcmmo_woodcutting_xp", "Ann", "70", "Ben", "40");
    }

    @Test
    void aSkillThePluginsVersionLacksIsReportedAndItsBoardsStayEmpty() throws Exception {
        LeaderHeadsAPI.forceUpdate("mcmmo_fishing");
        List<String> warnings = warningsOver(20);

        assertTrue(warnings.contains(""), warnings.toString());
        assertTop("mcmmo_fishing");
        assertTop("mcmmo_fishing_xp");
    }
}
