package me.robin.leaderheads.utils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.datacollectors.DataCollector;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.NamedDataCollector;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

/**
 * The leaderboard signs: each one's board, rank, period and the server it is synced from, kept in the
 * database so that they are there after a restart.
 */
public class LeaderboardSigns {

    private static final String TABLE = "leaderheads_signs";

    /**
     * Copy-on-write: each loop reads a snapshot, so signs can be added or removed while others
     * iterate.
     */
    private static final List<StoredSign> signs = new CopyOnWriteArrayList<>();

    private static final class StoredSign {
        final String name;
        final String world;
        final int x;
        final int y;
        final int z;
        final int place;
        final BoardPeriod type;
        final String server;

        StoredSign(String name, String world, int x, int y, int z, int place, BoardPeriod type, String server) {
            this.name = name;
            this.world = world;
            this.x = x;
            this.y = y;
            this.z = z;
            this.place = place;
            this.type = type;
            this.server = server;
        }

        /**
         * A location without a world matches no sign. Only block coordinates are compared, so any
         * point inside the block matches.
         */
        boolean isAt(Location location) {
            return location.getWorld() != null && world.equals(location.getWorld().getName())
                    && x == location.getBlockX() && y == location.getBlockY() && z == location.getBlockZ();
        }
    }

    /** Creates the table of signs when it is missing and reads the signs kept in it. */
    public static void load(Connection connection) throws SQLException {
        try (Statement statement = connection.createStatement()) {
            // The key is world plus coordinates, so one sign per block. server stays null for
            // signs that are not synced.
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS " + TABLE + " (name VARCHAR(64) NOT NULL, world VARCHAR(64) NOT NULL,"
                    + " x INT NOT NULL, y INT NOT NULL, z INT NOT NULL, place INT NOT NULL, type VARCHAR(16) NOT NULL, server VARCHAR(64),"
                    + " PRIMARY KEY (world, x, y, z))");
            // Cleared first, so loading again replaces the list instead of adding duplicates.
            signs.clear();
            try (ResultSet result = statement.executeQuery("SELECT name, world, x, y, z, place, type, server FROM " + TABLE)) {
                while (result.next()) {
                    // Columns are read by position, in the SELECT's order. valueOf throws on a
                    // type naming no BoardPeriod, which ends the load.
                    signs.add(new StoredSign(result.getString(1), result.getString(2), result.getInt(3), result.getInt(4), result.getInt(5),
                            result.getInt(6), BoardPeriod.valueOf(result.getString(7)), result.getString(8)));
                }
            }
        }
    }

    private static StoredSign find(String name, Location location) {
        for (StoredSign sign : signs) {
            // A null name matches a sign of any board; the first match is returned.
            if (sign.isAt(location) && (name == null || sign.name.equals(name))) {
                return sign;
            }
        }
        return null;
    }

    /** The board of the sign at the location; null when it is no leaderboard sign. */
    public static String getName(Location location) {
        StoredSign sign = find(null, location);
        return sign == null ? null : sign.name;
    }

    public static int getPlace(String name, Location location) {
        StoredSign sign = find(name, location);
        // 0 when no sign of that board is at the location.
        return sign == null ? 0 : sign.place;
    }

    public static BoardPeriod getType(String name, Location location) {
        StoredSign sign = find(name, location);
        return sign == null ? null : sign.type;
    }

    public static void addSign(String name, Location location, int place) {
        // A sign given no period is all-time.
        addSign(name, location, place, BoardPeriod.ALLTIME);
    }

    /** Adds a sign of a period, and the timed board of its name and period. */
    public static void addSign(String name, Location location, int place, BoardPeriod type) {
        // The timed board is made before the sign is stored.
        addTimedBoard(name, type);
        addSign(name, location, place, type, null);
    }

    /**
     * As the sign listener does, the timed board of the name and period is made when the board of that name
     * is there and the timed one is not.
     */
    private static void addTimedBoard(String name, BoardPeriod type) {
        // All-time signs need no timed board. Nothing is made while no board of that name is
        // registered; addTimedBoards makes it once one registers.
        if (type != BoardPeriod.ALLTIME && !DataCollectorLoader.hasHandler(name, type)) {
            for (DataCollector collector : DataCollectorLoader.getCollectors()) {
                if (collector.getName().equals(name)) {
                    new PeriodicDataCollector(type, LeaderHeads.getInstance(), name, collector.getBoardType(), collector.getTitle());
                    break;
                }
            }
        }
    }

    /** A board that registers gets the timed boards of its stored signs' periods, as placing them made. */
    public static void addTimedBoards(String name) {
        for (StoredSign sign : signs) {
            if (sign.name.equals(name)) {
                addTimedBoard(name, sign.type);
            }
        }
    }

    /** The stored synced signs get their synced boards, one per name and server, as setserver made them. */
    public static void addSyncedBoards() {
        for (StoredSign sign : signs) {
            // The check keeps one synced board per name and server, even when several signs share
            // them.
            if (sign.server != null && !DataCollectorLoader.hasNamedCollector(sign.name, sign.server)) {
                new NamedDataCollector(sign.name, sign.server);
            }
        }
    }

    public static void addSign(String name, Location location, int place, BoardPeriod type, String server) {
        // Whatever sign stands on the block is removed first, from the list and the table, so the
        // block holds one sign.
        removeSign(null, location);
        // The location must have a world.
        StoredSign sign = new StoredSign(name, location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(),
                place, type, server);
        signs.add(sign);
        // server is null for a sign that is not synced.
        LeaderHeads.getInstance().getDatabase().execute("INSERT INTO " + TABLE + " (name, world, x, y, z, place, type, server) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                name, sign.world, sign.x, sign.y, sign.z, place, type.name(), server);
    }

    /** Removes the sign of the board at the location; a null name removes whatever sign is there. */
    public static void removeSign(String name, Location location) {
        StoredSign sign = find(name, location);
        if (sign != null) {
            signs.remove(sign);
            // Deleted by the block key, whichever board the sign showed.
            LeaderHeads.getInstance().getDatabase().execute("DELETE FROM " + TABLE + " WHERE world = ? AND x = ? AND y = ? AND z = ?", sign.world, sign.x, sign.y, sign.z);
        }
    }

    /** The signs of a board, by rank, in the worlds that are loaded. */
    public static Map<Integer, CopyOnWriteArrayList<Location>> getSigns(String name, BoardPeriod type, String server) {
        // A TreeMap, so ranks come out in ascending order; signs of the same rank share one list.
        Map<Integer, CopyOnWriteArrayList<Location>> found = new TreeMap<>();
        for (StoredSign sign : signs) {
            // Signs in worlds that are not loaded are skipped here but kept in the list.
            World world = Bukkit.getWorld(sign.world);
            // Objects.equals lets a null server match only signs that are not synced.
            if (world != null && sign.name.equals(name) && sign.type == type && Objects.equals(sign.server, server)) {
                found.computeIfAbsent(sign.place, place -> new CopyOnWriteArrayList<>()).add(new Location(world, sign.x, sign.y, sign.z));
            }
        }
        return found;
    }
}
