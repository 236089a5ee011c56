/*
 * Drives the plug-in as a player would on the test server. An operator places [leaderheads] signs,
 * clicks them and runs /leaderheads, on boards filled through DatabaseTest.board. Each test ticks
 * the server after a board is made and after signs are placed. It then compares the text Host.show
 * renders for a block, or reads what LeaderboardSigns, DataCollectorLoader, PlayerRegistry or the
 * database hold. Each test keeps to its own x range: 10–13, 20, 30, 40, 50–52 and 60.
 */
package me.robin.leaderheads.listeners;

import static me.robin.leaderheads.database2.DatabaseTest.board;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.api.LeaderHeadsAPI;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.database2.DatabaseTest;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.NamedDataCollector;
import me.robin.leaderheads.players.PlayerRegistry;
import me.robin.leaderheads.utils.LeaderboardSigns;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** What a player sees and does: the boards' signs, heads, menus, armour stands and the /leaderheads command. */
class BoardSignsTest {

    private Host host;
    private Player admin;

    /**
     * Before each test an operator named Mod joins; Mod places every sign and sends every command,
     * and the messages checked are the ones Mod receives.
     */
    @BeforeEach
    void start() throws Exception {
        host = TestServer.get();
        admin = host.join("Mod");
        admin.setOp(true);
    }

    /**
     * Renders a block as Host.show text, e.g. SIGN_POST with the sign's four lines, or SKULL with
     * its owner.
     */
    private String show(int x, int y, int z) {
        return Host.show(host.getWorld().getBlockAt(x, y, z));
    }

    private Location at(int x, int y, int z) {
        return new Location(host.getWorld(), x, y, z);
    }

    /**
     * Every sign goes at height 64 and z 0, so x alone tells them apart; a head or stand for a
     * sign sits one higher, at 65.
     */
    private void sign(int x, String... lines) {
        host.placeSign(admin, x, 64, 0, lines);
    }

    @Test
    void aSignShowsItsRankedPlayerTheHeadAboveWearsTheirsAndBreakingItRemovesIt() throws Exception {
        board("signs", "Una", 30, "Vic", 20, "Wes", 10);
        host.tick(20);
        host.getWorld().getBlockAt(10, 65, 0).setType(Material.SKULL);
        sign(10, "[leaderheads]", "signs", "1", "");
        // Rank 5 on a board of three is accepted but shows a blank name and value. A blank third
        // line (x 12) and a word (x 13) are both refused, giving the two "valid number" messages
        // counted below.
        sign(11, "[leaderheads]", "signs", "5", "");
        sign(12, "[leaderheads]", "signs", "", "");
        sign(13, "[leaderheads]", "signs", "first", "");
        host.tick(60);

        assertEquals("SIGN_POST [signs, #1 Una, 30, ]", show(10, 64, 0));
        assertEquals("SKULL owner=Una", show(10, 65, 0));
        assertEquals("SIGN_POST [signs, #5 , , ]", show(11, 64, 0));
        assertEquals("SIGN_POST [[leaderheads], signs, , ]", show(12, 64, 0));
        assertNull(LeaderboardSigns.getName(at(13, 64, 0)));
        assertEquals(2, admin.getMessages().stream().filter(m -> m.endsWith("You must put a valid number on the third line")).count());
        // Loading the signs from the database and still finding the one at x 10 shows it was
        // stored there.
        try (Connection connection = LeaderHeads.getInstance().getDatabase().getConnection()) {
            LeaderboardSigns.load(connection);
        }
        assertEquals("signs", LeaderboardSigns.getName(at(10, 64, 0)));

        host.breakBlock(admin, 10, 64, 0);
        assertNull(LeaderboardSigns.getName(at(10, 64, 0)));
        assertTrue(admin.getMessages().contains("\u00a7eLeaderHeads\u00a77> \u00a7bYou removed a statistic sign for type \u00a7asigns \u00a7band rank \u00a7a1 !"));
    }

    @Test
    void aSignForAPeriodMakesTheTimedBoardAndShowsWhatThePlayersGained() throws Exception {
        Map<Object, Object> values = board("daily", "Una", 5, "Vic", 8);
        host.tick(20);
        // A fourth line of Day makes the board's DAY handler at once, before any tick.
        sign(20, "[leaderheads]", "daily", "1", "Day");
        assertTrue(DataCollectorLoader.hasHandler("daily", BoardPeriod.DAY));
        host.tick(40);
        // Una goes from 5 to 12 after the period began while Vic stays at 8, so the day board
        // ranks Una first with a gain of 12 - 5 = 7.
        values.put("Una", 12);
        LeaderHeadsAPI.forceUpdate("daily");
        host.tick(40);
        assertEquals("SIGN_POST [daily, #1 Una, 7, ]", show(20, 64, 0));
    }

    @Test
    void rightClickingASignOpensTheMenuWhoseArrowsTurnItsPages() throws Exception {
        // Fifty players, menu0 to menu49 with values 0 to 49, laid out as name, value pairs in one
        // array of 100.
        Object[] values = new Object[100];
        for (int i = 0; i < 50; i++) {
            values[2 * i] = "menu" + i;
            values[2 * i + 1] = i;
        }
        board("menus", values);
        host.tick(20);
        sign(30, "[leaderheads]", "menus", "1", "");
        host.tick(40);
        host.execute("player Mod click 30 64 0");
        Inventory first = admin.getOpenInventory();
        assertEquals("name=\u00a7e#1 \u00a7fmenu49 lore=[\u00a7749] owner=menu49", first.getItem(0).getItemMeta().toString());

        // Slot 53 is the next-page arrow: the click is cancelled and the next page starts at #46,
        // menu4 (49 - 45), so the first page holds ranks 1 to 45. Slot 45 goes back to the very
        // same inventory object.
        InventoryClickEvent next = new InventoryClickEvent(admin, first, 53);
        host.callEvent(next);
        host.tick(1);
        assertTrue(next.isCancelled());
        assertEquals("name=\u00a7e#46 \u00a7fmenu4 lore=[\u00a774] owner=menu4", admin.getOpenInventory().getItem(0).getItemMeta().toString());
        host.callEvent(new InventoryClickEvent(admin, admin.getOpenInventory(), 45));
        host.tick(1);
        assertEquals(first, admin.getOpenInventory());
    }

    @Test
    void anArmourStandAboveASignWearsTheRankedPlayersHead() throws Exception {
        board("stands", "Una", 3, "Vic", 9);
        host.tick(20);
        // The stand sits at x 40, height 65, above where the sign goes. Vic, at 9 above Una's 3,
        // is rank 1, so the helmet is Vic's head.
        host.execute("stand 40 65 0");
        sign(40, "[leaderheads]", "stands", "1", "");
        host.tick(60);
        assertEquals("AIR ARMOR_STAND helmet=SKULL_ITEMx1 name=null lore=null owner=Vic", show(40, 65, 0));
    }

    @Test
    void theSetServerSubcommandSyncsATargetedBoardSign() throws Exception {
        board("synced", "Una", 3);
        host.tick(20);
        sign(50, "[leaderheads]", "synced", "2", "");
        // setserver acts on the sign Mod looks at. For the rank-2 sign at x 50 it files the sign
        // under the board, ALLTIME and server lobby, adds a named collector for synced from lobby,
        // and writes a file under synced-statistics/lobby.
        admin.lookAt(at(50, 64, 0));
        host.playerCommand(admin, "leaderheads setserver lobby");
        assertTrue(admin.getMessages().contains("\u00a7eLeaderHeads\u00a77> \u00a7fYou've correctly set this synced sign to sync from the lobby server."));
        assertEquals(1, LeaderboardSigns.getSigns("synced", BoardPeriod.ALLTIME, "lobby").get(2).size());
        assertTrue(DataCollectorLoader.getNamedCollectors().stream().anyMatch(c -> c.getName().equals("synced") && c.getServer().equals("lobby")));
        assertTrue(new File(LeaderHeads.getInstance().getDataFolder(), "synced-statistics/lobby/synced").isFile());

        // Four failing uses, checked in order as the last four messages: no block at x 51, a bare
        // sign post at x 52 that is no board sign, no server given, and an unknown subcommand.
        admin.lookAt(at(51, 64, 0));
        host.playerCommand(admin, "leaderheads setserver lobby");
        host.getWorld().getBlockAt(52, 64, 0).setType(Material.SIGN_POST);
        admin.lookAt(at(52, 64, 0));
        host.playerCommand(admin, "leaderheads setserver lobby");
        host.playerCommand(admin, "leaderheads setserver");
        host.playerCommand(admin, "leaderheads sync");
        assertEquals("[\u00a7eLeaderHeads\u00a77> \u00a7fPlease target a sign., \u00a7eLeaderHeads\u00a77> \u00a7fThis is not a leaderboard sign., "
                + "\u00a7eLeaderHeads\u00a77> \u00a7f/leaderheads setserver <server>, \u00a7eLeaderHeads\u00a77> \u00a7fUnknown subcommand sync. Subcommands: setserver <server>]",
                admin.getMessages().subList(admin.getMessages().size() - 4, admin.getMessages().size()).toString());
    }

    @Test
    void aWorldThatLoadsRedrawsTheSignsAndJoiningPlayersAreKept() throws Exception {
        board("worlds", "Una", 3);
        host.tick(20);
        sign(60, "[leaderheads]", "worlds", "1", "");
        host.tick(40);
        ((Sign) host.getWorld().getBlockAt(60, 64, 0).getState()).setLine(1, "torn");
        // The sign's second line was overwritten with torn just before; loading another world
        // brings back #1 Una.
        host.loadWorld("nether");
        assertEquals("SIGN_POST [worlds, #1 Una, 3, ]", show(60, 64, 0));

        Player joined = host.join("Xia");
        // A joining player is in PlayerRegistry at once; their database row is only checked after
        // 200 ticks and the wait for the database.
        assertTrue(PlayerRegistry.getPlayers().contains(joined.getUniqueId()));
        host.tick(200);
        DatabaseTest.awaitDatabase();
        try (Connection connection = LeaderHeads.getInstance().getDatabase().getConnection();
             ResultSet saved = connection.createStatement().executeQuery("SELECT name FROM leaderheads_players WHERE uuid = '" + joined.getUniqueId() + "'")) {
            assertTrue(saved.next());
            assertEquals("Xia", saved.getString(1));
        }
        // Data held for the player by UUID is gone once they quit.
        LeaderHeads.getInstance().getPlayerTracker().setDataByUuid(joined.getUniqueId(), "skin");
        host.quit(joined);
        assertNull(LeaderHeads.getInstance().getPlayerTracker().getDataByUuid(joined.getUniqueId()));
    }
}
