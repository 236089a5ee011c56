/*
 * Builds two kingdoms and two users through helpers that put them straight into Feudal's static
 * collections, then constructs a FeudalManager and ticks the host. Each kingdom board is checked
 * for both kingdoms in order, and the fame board's first key must carry the leader's UUID. Each
 * user board is checked for the two players with data, while Cat joins without any.
 */
package me.robin.leaderheads.datacollectors.feudal;

import static me.robin.leaderheads.datacollectors.HubTests.assertTop;
import static me.robin.leaderheads.datacollectors.HubTests.firstKey;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.objects.ComplexDataStructure;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import us.forseth11.feudal.core.Feudal;
import us.forseth11.feudal.kingdoms.Kingdom;
import us.forseth11.feudal.kingdoms.Rank;
import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;
import us.forseth11.feudal.user.classes.Profession;

class FeudalTest {

    @Test
    void kingdomsRankWithTheirLeaderAndUsersOnlineByTheirStatistics() throws Exception {
        Host host = TestServer.get();
        Player ann = host.join("Ann");
        Player ben = host.join("Ben");
        host.join("Cat");
        // North gets Ben as a plain member and Ann as leader, and South gets Ben as its leader.
        // North leads fame 7 to 1, so the UUID on its entry must come from the LEADER rank.
        Kingdom north = kingdom("North", 12, 5.5, 1000, 3, 7, "South");
        north.getMembers().put(ben.getUniqueId().toString(), Rank.MEMBER);
        north.getMembers().put(ann.getUniqueId().toString(), Rank.LEADER);
        kingdom("South", 30, 2, 250.5, 9, 1, "North", "East").getMembers().put(ben.getUniqueId().toString(), Rank.LEADER);
        User annUser = user(ann, 4, 1, null, 6, 3, 10);
        annUser.profession = new Profession(2);
        user(ben, 2, 5, 4, 1, 8, 20);

        new FeudalManager();
        host.tick(20);

        assertTop("feudal_kingdom_allies", "South", "2", "North", "1");
        assertTop("feudal_kingdom_land", "South", "30", "North", "12");
        assertTop("feudal_kingdom_landtax", "North", "5.5", "South", "2");
        // Values are shown with grouping, as in 1,000, and without a trailing zero, so 5.5 stays
        // 5.5 and 2.0 becomes 2.
        assertTop("feudal_kingdom_treasury", "North", "1,000", "South", "250.5");
        assertTop("feudal_kingdom_power", "South", "9", "North", "3");
        assertTop("feudal_kingdom_fame", "North", "7", "South", "1");
        assertEquals(ann.getUniqueId(), ((ComplexDataStructure) firstKey("feudal_kingdom_fame")).getUUID());
        assertTop("feudal_luck", "Ann", "4", "Ben", "2");
        // Ben never gets a Profession and shows 0; in the same way, Ann's stamina is passed as
        // null and shows 0 on the stamina board.
        assertTop("feudal_profession", "Ann", "2", "Ben", "0");
        assertTop("feudal_reputation", "Ben", "20", "Ann", "10");
        assertTop("feudal_speed", "Ben", "5", "Ann", "1");
        assertTop("feudal_stamina", "Ben", "4", "Ann", "0");
        assertTop("feudal_strength", "Ann", "6", "Ben", "1");
        assertTop("feudal_toughness", "Ben", "8", "Ann", "3");
    }

    private static Kingdom kingdom(String name, int land, double tax, double treasury, int power, int fame, String... allies) {
        Kingdom kingdom = new Kingdom(name);
        kingdom.landAmount = land;
        kingdom.landTaxPercent = tax;
        kingdom.treasury = treasury;
        kingdom.power = (short) power;
        kingdom.fame = (short) fame;
        kingdom.getAlliesList().addAll(Arrays.asList(allies));
        Feudal.kingdoms.add(kingdom);
        return kingdom;
    }

    /**
     * The boxed stamina parameter lets a caller leave that attribute null, while every other
     * attribute is wrapped in a new Attributes. The user is keyed by the player's UUID as a
     * string.
     */
    private static User user(Player player, int luck, int speed, Integer stamina, int strength, int toughness, int reputation) {
        User user = new User();
        user.luck = new Attributes(luck);
        user.speed = new Attributes(speed);
        user.stamina = stamina == null ? null : new Attributes(stamina);
        user.strength = new Attributes(strength);
        user.toughness = new Attributes(toughness);
        user.reputation = reputation;
        Feudal.users.put(player.getUniqueId().toString(), user);
        return user;
    }
}
