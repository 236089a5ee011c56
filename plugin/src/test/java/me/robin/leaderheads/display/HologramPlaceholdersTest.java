package me.robin.leaderheads.display;

import static me.robin.leaderheads.datacollectors.HubTests.loadPlugin;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.gmail.filoghost.holographicdisplays.HolographicDisplays;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.datacollectors.DataCollector;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HologramPlaceholdersTest {

    private static Host host;
    /**
     * The task is created once for all tests, and registrations pile up in it. Each test therefore
     * uses its own prefixes and board names.
     */
    private static PlaceholderHolder task;

    /** An all-time board of the values the test sets. */
    static class Board extends DataCollector {
        final Map<Object, Double> values = new LinkedHashMap<>();

        Board(String name) {
            super(name, name, BoardType.DEFAULT, "", "", Arrays.asList("", "", "", ""), false, null);
        }

        @Override
        public List<Map.Entry<?, Double>> requestAll() {
            return new ArrayList<>(values.entrySet());
        }
    }

    @BeforeAll
    static void start() throws Exception {
        host = TestServer.get();
        loadPlugin("HolographicDisplays", HolographicDisplays.class);
        // what LeaderHeads.onEnable creates when the hologram plug-in is there
        task = new PlaceholderHolder(new PlaceholderRegistry(LeaderHeads.getInstance()));
    }

    /**
     * Registers the placeholders of a board's ranks as the task does with the groups its pattern finds: the
     * pattern is hidden, blank here, and finds no board's placeholder. A blank field shows the name (the field
     * that does is hidden, blank here), another the value.
     */
    private static void register(String prefix, String board, String argument, int ranks) {
        for (int rank = 1; rank <= ranks; rank++) {
            task.register("{" + prefix + rank + "}", board, argument, "", rank);
            task.register("{" + prefix + rank + "v}", board, argument, "v", rank);
        }
    }

    /**
     * The placeholder task runs, and then the refresh it starts. The blank pattern's empty match has none of the
     * groups the task reads: it fails the first run that meets a line and is not looked at again.
     */
    private static void runTask() {
        try {
            task.run();
        } catch (IndexOutOfBoundsException blankPattern) {
            task.run();
        }
        host.tick(1);
    }

    @Test
    void aHologramShowsTheNamesAndValuesAtTheRanksOfTheBoardAndOfItsPeriod() {
        Board board = new Board("holotop");
        board.values.put("Ottoline", 10.0);
        board.values.put("Peregrin", 20.0);
        board.values.put("Quenby", 30.0);
        board.update();
        // The week board's first update takes the current values as its start: Ottoline 10,
        // Peregrin 20, Quenby 30.
        PeriodicDataCollector week = new PeriodicDataCollector(BoardPeriod.WEEK, LeaderHeads.getInstance(), "holotop", BoardType.DEFAULT, "Week");
        week.update();
        board.values.put("Ottoline", 25.0);
        board.values.put("Peregrin", 21.0);
        board.update();
        week.update();

        // Gains since that start are Ottoline 25 - 10 = 15, Peregrin 21 - 20 = 1 and Quenby 30 -
        // 30 = 0.
        Host.hologram("holotop", "{top1} {top1v}|{top2} {top2v}|{top3} {top3v}|{top4} {top4v}|{week1} {week1v}|{week2} {week2v}|{week3} {week3v}");
        register("top", "holotop", "", 4);
        register("week", "holotop", "week", 3);
        runTask();

        // Rank 4 has no player, so both of its placeholders are blank and its line is a single
        // space.
        assertEquals("holotop [Quenby 30, Ottoline 25, Peregrin 21,  , Ottoline 15, Peregrin 1, Quenby 0]", Host.hologram("holotop", null));
    }

    @Test
    void theRefreshShowsTheNewValuesOnAHologramPlacedBefore() {
        Board board = new Board("holorefresh");
        board.values.put("Xanthe", 5.0);
        board.values.put("Yestin", 3.0);
        board.update();
        register("refresh", "holorefresh", "", 2);
        Host.hologram("refreshed", "{refresh1} {refresh1v}|{refresh2} {refresh2v}");
        // The placeholders are registered before the hologram is placed, so it shows values
        // without any task run.
        assertEquals("refreshed [Xanthe 5, Yestin 3]", Host.hologram("refreshed", null));

        board.values.put("Yestin", 9.0);
        board.update();
        // Updating the board alone leaves the hologram unchanged until the task's refresh runs.
        assertEquals("refreshed [Xanthe 5, Yestin 3]", Host.hologram("refreshed", null));
        runTask();
        assertEquals("refreshed [Yestin 9, Xanthe 5]", Host.hologram("refreshed", null));
    }
}
