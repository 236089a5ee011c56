/*
 * Drives the LeaderHeads API through boards fed by test requesters and an online collector on the
 * shared test server from TestServer.get(). board() registers a KillsBoard around a
 * ValuesRequester and ticks so the values get read. Tests then change the requester's map, call
 * forceUpdate and tick again before reading a top. Period collectors are updated by hand once
 * before and once after the values change, and their tops are the gains in between. The static
 * levels map and the server are shared by every test in the class.
 */
package me.robin.leaderheads.datacollectors;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static me.robin.leaderheads.datacollectors.Tops.top;

import java.io.File;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import me.AlteRio.leaderheads.Tools;
import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.api.LeaderHeadsAPI;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.ComplexDataStructure;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CollectorApiTest {

    private Host host;

    /** What another plug-in hands in: its players' values. */
    static class ValuesRequester extends DataRequester {
        /**
         * getData hands the board a new list of this map's entries, in the order they were put.
         */
        final Map<Object, Object> values = new LinkedHashMap<>();

        @Override
        public List<Map.Entry<Object, Object>> getData(LeaderHeads leaderHeads) {
            return new ArrayList<>(values.entrySet());
        }
    }

    static class KillsBoard extends LeaderBoard {
        KillsBoard(String name, DataRequester requester) {
            super(LeaderHeads.getInstance(), name, requester, "Kills", null, "", " kills", "line1", "line2", "line3", "line4");
        }
    }

    /**
     * Keyed by player name, and a name missing from the map makes getScore return null.
     */
    static final Map<String, Double> levels = new HashMap<>();

    /** A statistic read from the players online, as the collectors for other plug-ins do. */
    static class LevelCollector extends OnlineDataCollector {
        LevelCollector() {
            super("level", "Level", BoardType.DEFAULT, "", "", Arrays.asList("line1", "line2", "line3", "line4"));
        }

        @Override
        public Double getScore(Player player) {
            return levels.get(player.getName());
        }
    }

    @BeforeEach
    void start() throws Exception {
        host = TestServer.get();
    }

    /**
     * namesAndValues alternates key and value, so an odd count throws at i + 1, and a repeated key
     * keeps only its last value. The 20 ticks let the new board read its values before the
     * requester is returned.
     */
    private ValuesRequester board(String name, Object... namesAndValues) {
        ValuesRequester requester = new ValuesRequester();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            requester.values.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        // The board object is not kept here, and the tests reach it only by name through the API.
        new KillsBoard(name, requester);
        host.tick(20);
        return requester;
    }

    @Test
    void anotherPluginsBoardRanksItsPlayersByValue() throws Exception {
        // The values mix an Integer, a Double and a numeric String. The top comes back highest
        // first, with 1234567 shown as "1,234,567" and 30.5 left as it is.
        board("kills", "Steve", 12, "Alex", 30.5, "Bob", "1234567");

        assertEquals(top("Bob", "1,234,567", "Alex", "30.5", "Steve", "12"), LeaderHeadsAPI.getAllTimeTop("kills"));
        assertEquals(LeaderHeadsAPI.getAllTimeTop("kills"), LeaderHeadsAPI.getTop("kills"));
        assertEquals(LeaderHeadsAPI.getAllTimeTop("kills"), Tools.getTop("kills"));
        // Lookup by board name is case-sensitive, so "Kills" finds nothing.
        assertNull(LeaderHeadsAPI.getAllTimeTop("Kills"));
        assertNull(LeaderHeadsAPI.getAllTimeTop("nothing"));

        // A second board whose name differs only in case neither joins nor replaces the first:
        // kills is unchanged, and KILLS is neither readable nor listed among the types.
        board("KILLS", "Herobrine", 99);
        assertEquals(top("Bob", "1,234,567", "Alex", "30.5", "Steve", "12"), LeaderHeadsAPI.getAllTimeTop("kills"));
        assertNull(LeaderHeadsAPI.getAllTimeTop("KILLS"));
        assertFalse(LeaderHeadsAPI.getDataTypes().contains("KILLS"));

        // Keys need not be names: integer keys show as "1" and "2", and the string "40" ranks
        // above the number 15.
        board("teams", 1, "40", 2, 15);
        assertEquals(top("1", "40", "2", "15"), LeaderHeadsAPI.getAllTimeTop("teams"));
    }

    @Test
    void aValueThatIsNoNumberIsLeftOutAndTheTopHoldsTenPlayers() throws Exception {
        // The 26 slots hold 12 pairs, player0 to player11 with values 0 to 11, in slots 0 to 23,
        // and Notch with "many" in slots 24 and 25.
        Object[] values = new Object[26];
        for (int i = 0; i < 12; i++) {
            values[2 * i] = "player" + i;
            values[2 * i + 1] = i;
        }
        values[24] = "Notch";
        values[25] = "many";
        board("levels", values);

        // Of the 12 numeric entries the top keeps 10, highest first: player11 at index 0 down to
        // player2 at index 9. player0, player1 and Notch drop out.
        List<Map.Entry<String, String>> top = LeaderHeadsAPI.getAllTimeTop("levels");
        assertEquals(10, top.size());
        assertEquals(top("player11", "11"), top.subList(0, 1));
        assertEquals(top("player2", "2"), top.subList(9, 10));
    }

    @Test
    void aForcedUpdateReadsTheValuesAgainAndLeavesExemptedPlayersOut() throws Exception {
        ValuesRequester requester = board("wins", "Steve", 3, "Alex", 2, "Bob", 1);
        // Changing the map and ticking is not enough, and the top still shows Bob at 1 until a
        // forced update.
        requester.values.put("Bob", 9);
        host.tick(20);
        assertEquals(top("Steve", "3", "Alex", "2", "Bob", "1"), LeaderHeadsAPI.getAllTimeTop("wins"));

        // forceUpdate with "WINS" reaches the board named wins, so unlike getAllTimeTop this call
        // matches names regardless of case.
        LeaderHeadsAPI.forceUpdate("WINS");
        host.tick(20);
        assertEquals(top("Bob", "9", "Steve", "3", "Alex", "2"), LeaderHeadsAPI.getAllTimeTop("wins"));

        // Exempting "STEVE" in upper case still removes Steve once the next forced update has run.
        LeaderHeadsAPI.addExemptedPlayer("STEVE");
        LeaderHeadsAPI.forceUpdate("wins");
        host.tick(20);
        assertEquals(top("Bob", "9", "Alex", "2"), LeaderHeadsAPI.getAllTimeTop("wins"));
    }

    @Test
    void playersOnlineAreRankedByNameAndKeepTheirLastValueAfterLeaving() throws Exception {
        // Only players who are online and have a value are ranked, so Herobrine, with no entry in
        // levels, is absent.
        new LevelCollector();
        host.join("Herobrine");
        host.join("Jeb");
        Player dinnerbone = host.join("Dinnerbone");
        levels.put("Jeb", 5.0);
        levels.put("Dinnerbone", 8.0);
        host.tick(20);
        assertEquals(top("Dinnerbone", "8", "Jeb", "5"), LeaderHeadsAPI.getAllTimeTop("level"));

        // After Dinnerbone quits, the forced update keeps his last value of 8 while Jeb rises to
        // 9.
        host.quit(dinnerbone);
        levels.put("Jeb", 9.0);
        LeaderHeadsAPI.forceUpdate("level");
        host.tick(20);
        assertEquals(top("Jeb", "9", "Dinnerbone", "8"), LeaderHeadsAPI.getAllTimeTop("level"));
    }

    @Test
    void typesAndSorting() throws Exception {
        board("deaths", "Steve", 1);
        assertTrue(LeaderHeadsAPI.getDataTypes().contains("deaths"));
        assertTrue(Arrays.asList(LeaderHeadsAPI.getTypes()).contains("deaths"));

        Map<String, Integer> map = new HashMap<>();
        // The map holds 150 entries, p0 to p149 with values 0 to 149. sort keeps the highest 100,
        // so index 0 is p149 and index 99 is p50 (149 − 99).
        for (int i = 0; i < 150; i++) {
            map.put("p" + i, i);
        }
        List<Map.Entry<Object, Object>> sorted = LeaderHeadsAPI.sort(map);
        assertEquals(100, sorted.size());
        assertEquals(new AbstractMap.SimpleEntry<Object, Object>("p149", 149), sorted.get(0));
        assertEquals(new AbstractMap.SimpleEntry<Object, Object>("p50", 50), sorted.get(99));

        Map<String, Double> doubles = new HashMap<>();
        doubles.put("a", 1.0);
        doubles.put("b", 3.0);
        doubles.put("c", 2.0);
        List<String> order = new ArrayList<>();
        // sortMap orders by value, highest first: b 3.0, c 2.0, a 1.0.
        for (Map.Entry<?, Double> entry : LeaderHeadsAPI.sortMap(doubles)) {
            order.add((String) entry.getKey());
        }
        assertArrayEquals(new String[] {"b", "c", "a"}, order.toArray());
    }

    @Test
    void timedTopsCountWhatPlayersGainedInTheirPeriod() throws Exception {
        ValuesRequester requester = board("mined", "Steve", 10, "Alex", 20, "Bob", 30);
        LeaderHeads plugin = LeaderHeads.getInstance();
        // Day and week collectors, a custom day collector named miners and an all-time one named
        // allminers all read board mined. Their first update records 10, 20 and 30 as the starting
        // values.
        PeriodicDataCollector day = new PeriodicDataCollector(BoardPeriod.DAY, plugin, "mined", BoardType.DEFAULT, "Mined today");
        PeriodicDataCollector week = new PeriodicDataCollector(BoardPeriod.WEEK, plugin, "mined", BoardType.DEFAULT, "Mined this week");
        PeriodicDataCollector custom = new ConfigDataCollector("miners", BoardPeriod.DAY, plugin, "mined", BoardType.DEFAULT,
                Collections.<String>emptyList(), Collections.<String>emptyList(), false, "Miners", "", 1, "", 1, false, false);
        PeriodicDataCollector allTime = new ConfigDataCollector("allminers", BoardPeriod.ALLTIME, plugin, "mined", BoardType.DEFAULT,
                Collections.<String>emptyList(), Collections.<String>emptyList(), false, "Miners", "", 1, "", 1, false, false);
        day.update();
        week.update();
        custom.update();
        allTime.update();

        requester.values.put("Steve", 25);
        requester.values.put("Alex", 21);
        LeaderHeadsAPI.forceUpdate("mined");
        host.tick(20);
        day.update();
        week.update();
        custom.update();
        allTime.update();

        // Gains are current minus starting value: Steve 25 − 10 = 15, Alex 21 − 20 = 1, Bob 30 −
        // 30 = 0. No monthly collector was made, and no custom one is named diggers, so those give
        // null. The all-time collector shows the totals 30, 25 and 21 instead of gains.
        List<Map.Entry<String, String>> gained = top("Steve", "15", "Alex", "1", "Bob", "0");
        assertEquals(gained, LeaderHeadsAPI.getDailyTop("mined"));
        assertEquals(gained, LeaderHeadsAPI.getWeeklyTop("mined"));
        assertNull(LeaderHeadsAPI.getMonthlyTop("mined"));
        assertEquals(gained, LeaderHeadsAPI.getCustomTop("mined", "miners"));
        assertNull(LeaderHeadsAPI.getCustomTop("mined", "diggers"));
        assertEquals(top("Bob", "30", "Steve", "25", "Alex", "21"), LeaderHeadsAPI.getCustomTop("mined", "allminers"));
    }

    @Test
    void playersKeyedByUuidAloneKeepTheirGainsTheirMenuHeadsAndTheirPlaceInASet() throws Exception {
        UUID first = UUID.randomUUID();
        UUID second = UUID.randomUUID();
        // The keys are ComplexDataStructure objects built from random UUIDs, with no joined player
        // behind them.
        ValuesRequester requester = board("gems", new ComplexDataStructure(first), 10, new ComplexDataStructure(second), 20);
        PeriodicDataCollector day = new PeriodicDataCollector(BoardPeriod.DAY, LeaderHeads.getInstance(), "gems", BoardType.DEFAULT, "Gems today");
        day.update();
        // The map is cleared and refilled with new key objects for the same UUIDs, so the gains 15
        // − 10 = 5 and 21 − 20 = 1 only come out if keys match by UUID.
        requester.values.clear();
        requester.values.put(new ComplexDataStructure(first), 15);
        requester.values.put(new ComplexDataStructure(second), 21);
        LeaderHeadsAPI.forceUpdate("gems");
        host.tick(20);
        day.update();
        Map<UUID, Double> gained = new HashMap<>();
        for (Map.Entry<?, Double> entry : day.getValues()) {
            gained.put(((ComplexDataStructure) entry.getKey()).getUUID(), entry.getValue());
        }
        assertEquals(5.0, gained.get(first));
        assertEquals(1.0, gained.get(second));
        // get() throws if no collector is named gems. The first menu page must then hold an item
        // in slot 1 for these UUID-only entries.
        DataCollector gems = DataCollectorLoader.getCollectors().stream().filter(c -> c.getName().equals("gems")).findFirst().get();
        assertNotNull(gems.getPages().get(0).getItem(1));

        // For a joined player, a key built from the UUID reports the name Quinn, is found in a
        // HashSet and equals a second key made from the same UUID.
        UUID quinn = host.join("Quinn").getUniqueId();
        ComplexDataStructure key = new ComplexDataStructure(quinn);
        Set<Object> keys = new HashSet<>(Collections.singleton(key));
        assertEquals("Quinn", key.getName());
        assertTrue(keys.contains(key));
        assertEquals(new ComplexDataStructure(quinn), key);
    }

    @Test
    void aFileInTheBoardsFolderIsReadAndSkippedForWantOfItsHiddenKeys() throws Exception {
        LeaderHeads plugin = LeaderHeads.getInstance();
        // top.yml holds only a name and a period. The reload logs it at INFO and then a WARNING,
        // and no ConfigDataCollector comes of it.
        Files.write(new File(plugin.getDataFolder(), "top.yml").toPath(), "name: top\nperiod: day\n".getBytes("UTF-8"));
        List<LogRecord> records = new ArrayList<>();
        Handler handler = HubTests.recordTo(records);
        // The handler is removed in finally, so a reload that throws still leaves the plug-in's
        // logger as it was.
        plugin.getLogger().addHandler(handler);
        // The handler count before the reload, which the reload must not raise.
        int handlers = DataCollectorLoader.getHandlers().size();
        try {
            DataCollectorLoader.reloadAll();
        } finally {
            plugin.getLogger().removeHandler(handler);
        }

        List<String> messages = new ArrayList<>();
        for (LogRecord record : records) {
            messages.add(record.getLevel() + " " + record.getMessage());
        }
        assertTrue(messages.contains("INFO top.yml"), messages.toString());
        assertTrue(messages.contains("WARNING top.yml"), messages.toString());
        for (PeriodicDataCollector collector : DataCollectorLoader.getHandlers()) {
            assertFalse(collector instanceof ConfigDataCollector);
        }
        assertTrue(DataCollectorLoader.getHandlers().size() <= handlers);
    }
}
