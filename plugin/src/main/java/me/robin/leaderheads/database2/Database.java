package me.robin.leaderheads.database2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.async.LeaderboardSaveTask;
import me.robin.leaderheads.async.LeaderboardSaver;
import me.robin.leaderheads.config.Settings;
import me.robin.leaderheads.players.PlayerRegistry;
import me.robin.leaderheads.storage.StatTables;
import me.robin.leaderheads.storage2.StatsWriter;
import me.robin.leaderheads.utils.LeaderboardSigns;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The database the boards' values are saved in: SQLite in the data folder, or MySQL when the settings say
 * so. Its tasks run in order on the task scheduler's executors.
 */
public class Database {

    public static final DateTimeFormatter timestampFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

    private final LeaderHeads plugin;
    private final DatabaseProvider provider;
    private final boolean mysql;
    private final PlayerRegistry players = new PlayerRegistry();

    public Database(LeaderHeads plugin, Settings settings) throws SQLException {
        this.plugin = plugin;
        // Any type other than mysql, including a missing one, gives SQLite.
        mysql = "mysql".equalsIgnoreCase(settings.get("database.type"));
        provider = mysql ? new MySQLProvider() : new SQLiteProvider();
        // An unreachable database throws here, and LeaderHeads.onEnable catches it and stops
        // starting.
        if (!provider.initialize(plugin, settings)) {
            throw new SQLException("The database cannot be reached");
        }
        try (Connection connection = getConnection(); Statement statement = connection.createStatement()) {
            // The primary key keeps one row per player, board and day, so the insert from
            // getInsertCommand skips repeated rows.
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + StatTables.getTableName(BoardPeriod.DAY)
                    + " (player_id VARCHAR(64) NOT NULL, stat_value DOUBLE NOT NULL, stat_type VARCHAR(64) NOT NULL, day INT NOT NULL,"
                    + " PRIMARY KEY (player_id, stat_type, day))");
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + StatTables.PLAYERS + " (uuid VARCHAR(36) NOT NULL PRIMARY KEY, name VARCHAR(16) NOT NULL)");
            // The signs are loaded while the connection is still open, before the try closes it.
            LeaderboardSigns.load(connection);
        }
        new TaskScheduler();
        // This runs first after 20 ticks, then every 200 ticks: 1 second, then every 10 seconds at
        // 20 ticks a second.
        new QueueFlushTask(this).runTaskTimer(plugin, 20L, 200L);
    }

    /** Saves a board's values, highest first, and refreshes the timed boards of that name. */
    public void save(List<Map.Entry<?, Double>> values, String name) {
        // All three go to the primary executor, so they run in this order.
        TaskScheduler.executeOnPrimary(new StatsWriter(values, name));
        TaskScheduler.executeOnPrimary(new LeaderboardSaver(values, name));
        TaskScheduler.executeOnPrimary(new LeaderboardSaveTask(values, name));
        // runTask puts the refresh on the main thread at the next tick.
        new CollectorRefreshTask(this, name).runTask(plugin);
    }

    /** True for MySQL, whose statements take many rows in one VALUES list. */
    public boolean isMySQL() {
        return mysql;
    }

    /** The statement that adds a row unless its key is there. */
    public String getInsertCommand() {
        return mysql ? "INSERT IGNORE" : "INSERT OR IGNORE";
    }

    /** The most rows one statement saves. */
    public int getBatchSize() {
        // For example, 1,200 rows take three statements: 500, 500 and 200.
        return 500;
    }

    /** A connection that the caller closes; null when there is none. */
    public Connection getConnection() {
        return provider.getConnection();
    }

    public PlayerRegistry getPlayers() {
        return players;
    }

    /** Runs a statement that changes rows, with its values bound in order. */
    public void execute(String sql, Object... values) {
        Connection connection = getConnection();
        // With no connection, the statement is dropped without notice.
        if (connection == null) {
            return;
        }
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters are numbered from 1.
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
        } catch (SQLException e) {
            // A failed statement is printed, not thrown, and the connection is still closed.
            e.printStackTrace();
        } finally {
            try {
                connection.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /** Lets the tasks queued stop and closes the database. */
    public void close() {
        // The executors are shut down before the provider's cleanup.
        TaskScheduler.shutdown();
        provider.cleanup();
    }
}
