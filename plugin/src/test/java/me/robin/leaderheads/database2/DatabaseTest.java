/*
 * Checks the database side on the shared server: board values saved to the day table, week-old day
 * rows deleted, timed boards reset when a day or week ends, and failing database tasks logged.
 * Server ticks drive the plug-in's timers, and rows are read only after ticks and awaitDatabase,
 * so the queued writes have run.
 */
package me.robin.leaderheads.database2;

import static me.robin.leaderheads.datacollectors.HubTests.recordTo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.api.LeaderHeadsAPI;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;
import me.robin.leaderheads.tasks.DayChangeTask;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.jupiter.api.Test;

public class DatabaseTest {

    /** Another plug-in's board whose values the test sets. */
    public static Map<Object, Object> board(String name, Object... namesAndValues) {
        // LinkedHashMap keeps the pairs in the order given, which is the order getData hands them
        // to the board.
        Map<Object, Object> values = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            values.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        new LeaderBoard(LeaderHeads.getInstance(), name, new DataRequester() {
            @Override
            public List<Map.Entry<Object, Object>> getData(LeaderHeads leaderHeads) {
                // A fresh list of the map's current entries on each call, so puts into the
                // returned map show on the board's next update.
                return new ArrayList<>(values.entrySet());
            }
        }, name, BoardType.DEFAULT, "", "", name, "#{rank} {name}", "{value}", "") {
        };
        return values;
    }

    /** Waits until what the database's executor holds has run. */
    public static void awaitDatabase() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskScheduler.executeOnPrimary(done::countDown);
        // The boolean that await returns is ignored, so after ten seconds the caller goes on
        // regardless.
        done.await(10, TimeUnit.SECONDS);
    }

    /** The day table's values of a statistic on a day of the week, by player_id. */
    public static Map<String, Double> dayRows(String statistic, int day) throws Exception {
        // A TreeMap sorts by player_id, so equality with rows() does not depend on the order the
        // database returns.
        Map<String, Double> rows = new TreeMap<>();
        try (Connection connection = LeaderHeads.getInstance().getDatabase().getConnection();
             PreparedStatement statement = connection.prepareStatement("SELECT player_id, stat_value FROM leaderheads_day WHERE stat_type = ? AND day = ?")) {
            statement.setString(1, statistic);
            statement.setInt(2, day);
            try (ResultSet result = statement.executeQuery()) {
                while (result.next()) {
                    rows.put(result.getString(1), result.getDouble(2));
                }
            }
        }
        return rows;
    }

    static int today() {
        // Joda's day of the week, 1 for Monday to 7 for Sunday, in the plug-in's zone.
        return new DateTime().withZone(LeaderHeadsUtils.timeZone).getDayOfWeek();
    }

    static int yesterday() {
        // Wraps at the start of the week: on Monday, 1, yesterday is 7.
        return today() == 1 ? 7 : today() - 1;
    }

    static Map<String, Double> rows(Object... namesAndValues) {
        Map<String, Double> rows = new TreeMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            // Values become doubles so an int such as 20 equals the 20.0 read from stat_value.
            rows.put((String) namesAndValues[i], ((Number) namesAndValues[i + 1]).doubleValue());
        }
        return rows;
    }

    /** The values of a board are saved on its updates: today's all, the day before's where not zero and not there. */
    public static void checkSaving(Host host) throws Exception {
        host.tick(20);
        awaitDatabase();
        Map<Object, Object> values = board("saved", "Ann", 10, "Alex", 20, "Bob", 0);
        host.tick(20);
        awaitDatabase();
        // After the first update today holds all three, Bob's 0 included, while yesterday holds
        // only Ann and Alex, as Bob's value is zero.
        assertEquals(rows("Alex", 20, "Ann", 10, "Bob", 0), dayRows("saved", today()));
        assertEquals(rows("Alex", 20, "Ann", 10), dayRows("saved", yesterday()));

        values.put("Bob", 7);
        values.put("Ann", 12);
        LeaderHeadsAPI.forceUpdate("saved");
        host.tick(20);
        awaitDatabase();
        assertEquals(rows("Alex", 20, "Ann", 12, "Bob", 7), dayRows("saved", today()));
        // Yesterday keeps Ann's 10 because her row was there already, and gains Bob's 7 because
        // his row was missing and is no longer zero; Alex stays 20.
        assertEquals(rows("Alex", 20, "Ann", 10, "Bob", 7), dayRows("saved", yesterday()));
    }

    @Test
    void aBoardsValuesAreSavedInTheDayTableOnItsUpdates() throws Exception {
        checkSaving(TestServer.get());
    }

    @Test
    void aNewDayDeletesTheRowsThatDayOfTheWeekHeldAWeekAgo() throws Exception {
        Host host = TestServer.get();
        try (Connection connection = LeaderHeads.getInstance().getDatabase().getConnection();
             PreparedStatement statement = connection.prepareStatement("INSERT INTO leaderheads_day (player_id, stat_value, stat_type, day) VALUES (?, ?, 'old', ?)")) {
            // One row for today and one for yesterday; the parameters are player_id, stat_value
            // and day, as stat_type is the literal 'old'.
            for (Object[] row : new Object[][] {{"Ann", 5, today()}, {"Ann", 3, yesterday()}}) {
                for (int i = 0; i < 3; i++) {
                    statement.setObject(i + 1, row[i]);
                }
                statement.executeUpdate();
            }
        }
        DayChangeTask task = new DayChangeTask();
        host.tick(20);
        awaitDatabase();
        // Cancelled after its first second of ticks so it does not go on running for the other
        // tests on the shared server.
        task.cancel();
        // Today's row, a week old by its day of the week, is gone; yesterday's row of 3 stays.
        assertEquals(rows(), dayRows("old", today()));
        assertEquals(rows("Ann", 3), dayRows("old", yesterday()));
    }

    @Test
    void theEndOfADayResetsTheDayBoardsAndTheEndOfTheWeekTheWeekBoards() throws Exception {
        Host host = TestServer.get();
        Map<Object, Object> values = board("mined2", "Ann", 10, "Alex", 4);
        host.tick(20);
        PeriodicDataCollector day = new PeriodicDataCollector(BoardPeriod.DAY, LeaderHeads.getInstance(), "mined2", BoardType.DEFAULT, "Today");
        PeriodicDataCollector week = new PeriodicDataCollector(BoardPeriod.WEEK, LeaderHeads.getInstance(), "mined2", BoardType.DEFAULT, "This week");
        LeaderHeadsAPI.forceUpdate("mined2");
        host.tick(40);
        values.put("Ann", 15);
        LeaderHeadsAPI.forceUpdate("mined2");
        host.tick(40);
        // The timed boards count from the update after they were made: Ann rose from 10 to 15, a
        // gain of 5, and Alex did not change, so 0.
        assertEquals("[Ann=5, Alex=0]", day.getTop().toString());
        assertEquals("[Ann=5, Alex=0]", week.getTop().toString());
        try {
            // a Wednesday, one minute before midnight
            DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 9, 23, 59, LeaderHeadsUtils.timeZone).getMillis());
            // 1200 ticks is one period of the reset timer, so its check runs with the fixed clock:
            // the day board is reset, the week board keeps Ann's 5.
            host.tick(1200);
            assertEquals("[Ann=0, Alex=0]", day.getTop().toString());
            assertEquals("[Ann=5, Alex=0]", week.getTop().toString());
            // a Sunday
            DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 13, 23, 59, LeaderHeadsUtils.timeZone).getMillis());
            host.tick(1200);
            assertEquals("[Ann=0, Alex=0]", week.getTop().toString());
        } finally {
            // Restores the real clock for the tests that follow, even when an assertion failed.
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    void aDatabaseTaskThatFailsIsLoggedOnEitherExecutor() throws Exception {
        TestServer.get();
        RuntimeException primary = new IllegalStateException("primary");
        RuntimeException secondary = new IllegalStateException("secondary");
        BlockingQueue<LogRecord> records = new LinkedBlockingQueue<>();
        Handler handler = recordTo(records);
        Logger logger = LeaderHeads.getInstance().getLogger();
        logger.addHandler(handler);
        try {
            TaskScheduler.executeOnPrimary(() -> {
                throw primary;
            });
            TaskScheduler.executeOnSecondary(() -> {
                throw secondary;
            });
            List<Throwable> logged = new ArrayList<>();
            LogRecord record;
            // Polls each record for up to ten seconds, skipping records of other work, until both
            // exceptions are seen; == keeps only these very exceptions.
            while (logged.size() < 2 && (record = records.poll(10, TimeUnit.SECONDS)) != null) {
                if (record.getThrown() == primary || record.getThrown() == secondary) {
                    logged.add(record.getThrown());
                }
            }
            assertTrue(logged.containsAll(Arrays.asList(primary, secondary)), logged.toString());
        } finally {
            logger.removeHandler(handler);
        }
    }
}
