package me.robin.leaderheads.datacollectors;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.command.SyncedStatsFile;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.storage.StatTables;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.bukkit.Bukkit;
import org.joda.time.DateTime;

/**
 * A board synced from another server: the values that the shared database holds for the statistic of its
 * name, as the servers saved them today. It registers itself, is read at once and, as the all-time boards
 * are, again by the collector tasks every UPDATE_INTERVAL.
 */
public class NamedDataCollector extends CollectorConfig {

    private final String server;
    private volatile List<Map.Entry<?, Double>> values = Collections.emptyList();
    volatile long lastUpdate;

    public NamedDataCollector(String name, String server) {
        super(name);
        this.server = server;
        DataCollectorLoader.getNamedCollectors().add(this);
        // Read once at construction, on the constructing thread; later reads come from the
        // collector tasks.
        update();
        // No force flag: due only by age since the last successful read.
        DataCollector.scheduleUpdates(this, () -> System.currentTimeMillis() - lastUpdate >= DataCollector.UPDATE_INTERVAL);
    }

    @Override
    public String getServer() {
        return server;
    }

    /** The lines of its file in synced-statistics, when it has one. */
    @Override
    public List<String> getSignText() {
        File file = SyncedStatsFile.getFile(getName(), server);
        try {
            // A missing or unreadable file falls back to the default sign lines.
            return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : super.getSignText();
        } catch (IOException e) {
            return super.getSignText();
        }
    }

    @Override
    public List<Map.Entry<?, Double>> getValues() {
        return values;
    }

    @Override
    public void update() {
        Connection connection = LeaderHeads.getInstance().getDatabase().getConnection();
        // Values and lastUpdate stay as they were, so the board is due again on the next tick.
        if (connection == null) {
            return;
        }
        List<Map.Entry<?, Double>> read = new ArrayList<>();
        try (PreparedStatement statement = connection.prepareStatement("SELECT player_id, stat_value FROM " + StatTables.getTableName(BoardPeriod.DAY)
                + " WHERE stat_type = ? AND day = ? ORDER BY stat_value DESC")) {
            statement.setString(1, getName());
            // day is the day of the week in the plug-in's time zone, 1 for Monday to 7 for Sunday,
            // so only today's rows are read.
            statement.setInt(2, new DateTime().withZone(LeaderHeadsUtils.timeZone).getDayOfWeek());
            try (ResultSet result = statement.executeQuery()) {
                while (result.next()) {
                    read.add(new AbstractMap.SimpleEntry<>(toKey(result.getString(1)), result.getDouble(2)));
                }
            }
            // Swapped in whole only after every row is read; a failed query leaves the old values
            // and lastUpdate.
            values = read;
            lastUpdate = System.currentTimeMillis();
            Bukkit.getScheduler().runTask(LeaderHeads.getInstance(), this::signs);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closed in every case; with SQLite this closes only the wrapper, and the shared
                // connection stays open.
                connection.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /** A saved player_id back as the key it was saved from: a UUID, or a name. */
    private static Object toKey(String playerId) {
        try {
            // Ids that parse as UUIDs become UUID keys, whose names are looked up; anything else
            // stays a name.
            return UUID.fromString(playerId);
        } catch (IllegalArgumentException e) {
            return playerId;
        }
    }
}
