/*
 * Writes a list of stat entries into the daily stat table as batched SQL, and runs as a Runnable.
 * Each entry gets a row under today's weekday through REPLACE. Each entry whose value is not zero
 * also gets a row under the previous weekday through the database's insert command. The two
 * batches are built side by side, each as a string builder with a matching parameter list. Each
 * batch is flushed on its own whenever its row count reaches the database batch size or the last
 * entry is reached, and bindParameters fills the placeholders in list order. A transaction
 * rollback makes the task close its connection and schedule itself again.
 */
package me.robin.leaderheads.storage2;

import com.mysql.jdbc.exceptions.jdbc4.MySQLTransactionRollbackException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database2.TaskScheduler;
import me.robin.leaderheads.storage.StatTables;
import me.robin.leaderheads.database2.BoardPeriod;
import org.joda.time.DateTime;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

public class StatsWriter implements Runnable {

    /**
     * Keys become player ids through the key converter when rows are built, and values become
     * stat_value.
     */
    private List<Map.Entry<?, Double>> entries;
    /**
     * Stored in the stat_type column of every row this task builds.
     */
    private String statType;

    /**
     * Keeps the caller's list reference itself, so changes made to that list before run executes
     * show up in what is written.
     */
    public StatsWriter(List<Map.Entry<?, Double>> entries, String statType) {
        this.entries = entries;
        this.statType = statType;
    }

    @Override
    public void run() {
        String dayTable = StatTables.getTableName(BoardPeriod.DAY);
        // Joda numbers weekdays Monday=1 to Sunday=7, and that number is stored as the day column,
        // so today's rows and the previous day's rows go to the same table under different day
        // values.
        DateTime date = new DateTime().withZone(LeaderHeadsUtils.timeZone);
        int dayOfWeek = date.getDayOfWeek();
        // the day before today, Monday wraps back to Sunday
        int previousDay;
        if (dayOfWeek == 1) previousDay = 7; else previousDay = dayOfWeek - 1;
        StringBuilder allEntries;
        StringBuilder previousEntries;
        // MySQL takes a multi-row VALUES list, while other databases get one SELECT per row joined
        // by UNION, so their headers stop before any VALUES keyword.
        if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
            allEntries = new StringBuilder("REPLACE INTO `" + dayTable + "` (player_id, stat_value, stat_type, day) VALUES ");
            previousEntries = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + " INTO `" + dayTable + "` (player_id, stat_value, stat_type, day) VALUES ");
        } else {
            allEntries = new StringBuilder("REPLACE INTO `" + dayTable + "` (player_id, stat_value, stat_type, day) ");
            previousEntries = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + " INTO `" + dayTable + "` (player_id, stat_value, stat_type, day) ");
        }
        List<Object> allParams = new ArrayList<Object>();
        List<Object> previousParams = new ArrayList<Object>();
        // entryCount and nonZero count rows over the whole run and drive the flush checks by
        // modulus, while batchRows and hasPreviousRows tell whether the current builders hold
        // anything.
        int entryCount = 0;
        int nonZero = 0;
        int batchRows = 0;
        // Must be above zero, since it is used as a modulus below; e.g. with 2 and values 5, 0, 3,
        // today's rows flush after the second and the third entry, and the two non-zero rows flush
        // together at the end.
        int MAX_SIZE = LeaderHeads.getInstance().getDatabase().getBatchSize();
        boolean hasPreviousRows = false;
        for (int ii = 0; ii < entries.size(); ++ii) {
            boolean single = !LeaderHeads.getInstance().getDatabase().isMySQL();
            if(single) {
                // No UNION goes before the first SELECT of a batch, and batchRows is zero only
                // right after a reset; UNION also merges identical rows within one statement.
                allEntries.append(new StringBuilder().append(batchRows != 0 ? "UNION " : "").append("SELECT ?, ?, ?, ? ").toString());
            } else {
                allEntries.append("(?, ?, ?, ?), ");
            }
            // Parameters follow the column order: player id, value, stat type, weekday.
            allParams.add(LeaderHeads.getInstance().getKeyConverter().convert(entries.get(ii).getKey()));
            allParams.add(entries.get(ii).getValue());
            allParams.add(statType);
            allParams.add(dayOfWeek);
            entryCount++;
            batchRows++;
            // entries with a value are also written for the previous day
            if (entries.get(ii).getValue() != 0d) {
                if(LeaderHeads.getInstance().getDatabase().isMySQL()) {
                    previousEntries.append("(?, ?, ?, ?), ");
                } else {
                    previousEntries.append(new StringBuilder().append(hasPreviousRows ? "UNION " : "").append("SELECT ?, ?, ?, ? ").toString());
                }
                previousParams.add(LeaderHeads.getInstance().getKeyConverter().convert(entries.get(ii).getKey()));
                previousParams.add(entries.get(ii).getValue());
                previousParams.add(statType);
                previousParams.add(previousDay);
                nonZero++;
                hasPreviousRows = true;
            }
            // Flushes on the last entry or each time the running count reaches a multiple of the
            // batch size.
            if (ii + 1 == entries.size() || entryCount % MAX_SIZE == 0) {
                if (batchRows > 0) {
                    if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
                        // Drops the trailing ", " after the last VALUES group.
                        allEntries.setLength(allEntries.length() - 2);
                    } else {
                        // Drops the trailing space after the last SELECT.
                        allEntries.setLength(allEntries.length() - 1);
                    }
                    Connection conn = LeaderHeads.getInstance().getDatabase().getConnection();
                    // Without a connection the task stops, and later batches, including pending
                    // previous-day rows, are not written.
                    if (conn == null) {
                        return;
                    }
                    PreparedStatement statement = null;
                    try {
                        statement = conn.prepareStatement(allEntries.toString());
                        bindParameters(statement, allParams);
                        statement.executeUpdate();
                    } catch (SQLException e) {
                        // On a rollback the task closes the connection and queues itself to run
                        // again from the first entry, so rows already flushed are written again
                        // then.
                        if (e instanceof MySQLTransactionRollbackException) {
                            try {
                                conn.close();
                            } catch (SQLException e2) {
                                e2.printStackTrace();
                            }
                            TaskScheduler.runDelayed(this);
                            return;
                        } else if (LeaderHeadsUtils.debug) {
                            e.printStackTrace();
                        }
                    } finally {
                        if (statement != null) {
                            try {
                                statement.close();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            conn.close();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Starts a fresh statement for the next batch, and the parameters and the row
                // count reset with it.
                if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
                    allEntries = new StringBuilder("REPLACE INTO `" + dayTable + "` (player_id, stat_value, stat_type, day) VALUES ");
                } else {
                    allEntries = new StringBuilder("REPLACE INTO `" + dayTable + "` (player_id, stat_value, stat_type, day) ");
                }
                allParams.clear();
                batchRows = 0;
            }
            // Zero passes this check, and nonZero stays a multiple of the batch size while
            // zero-value entries follow a flush, so this block often runs with hasPreviousRows
            // false and only rebuilds the builder.
            if (ii + 1 == entries.size() || nonZero % MAX_SIZE == 0) {
                if (hasPreviousRows) {
                    if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
                        previousEntries.setLength(previousEntries.length() - 2);
                    } else {
                        previousEntries.setLength(previousEntries.length() - 1);
                    }
                    Connection conn = LeaderHeads.getInstance().getDatabase().getConnection();
                    if (conn == null) {
                        return;
                    }
                    PreparedStatement statement = null;
                    try {
                        statement = conn.prepareStatement(previousEntries.toString());
                        bindParameters(statement, previousParams);
                        statement.executeUpdate();
                    } catch (SQLException e) {
                        if (e instanceof MySQLTransactionRollbackException) {
                            try {
                                conn.close();
                            } catch (SQLException e2) {
                                e2.printStackTrace();
                            }
                            // Same retry as above; today's batch holding these entries may already
                            // have been written by then.
                            TaskScheduler.runDelayed(this);
                            return;
                        } else if (LeaderHeadsUtils.debug) {
                            e.printStackTrace();
                        }
                    } finally {
                        if (statement != null) {
                            try {
                                statement.close();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            conn.close();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
                    previousEntries = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + " INTO `" + dayTable + "` (player_id, stat_value, stat_type, day) VALUES ");
                } else {
                    previousEntries = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + " INTO `" + dayTable + "` (player_id, stat_value, stat_type, day) ");
                }
                previousParams.clear();
                hasPreviousRows = false;
            }
        }
    }

    /**
     * Binds values to 1-based placeholder positions in list order, so the list must hold four
     * values per row, in the order the SQL text names the columns.
     */
    private static void bindParameters(PreparedStatement statement, List<Object> params) throws SQLException {
        for (int i = 0; i < params.size(); i++) {
            statement.setObject(i + 1, params.get(i));
        }
    }

}
