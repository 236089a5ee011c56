package me.robin.leaderheads.database2;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.config.Settings;
import me.robin.leaderheads.storage.ConnectionWrapper;

/**
 * The database in a file of the plug-in's data folder, on one connection that every caller shares.
 */
public class SQLiteProvider implements DatabaseProvider {

    private Connection connection;

    @Override
    public boolean initialize(LeaderHeads leaderHeads, Settings settings) {
        try {
            // Loads the SQLite JDBC driver so DriverManager can serve the jdbc:sqlite: URL.
            Class.forName("org.sqlite.JDBC");
            // SQLite creates database.db on first connect if the file is not there yet.
            connection = DriverManager.getConnection("jdbc:sqlite:" + new File(leaderHeads.getDataFolder(), "database.db").getAbsolutePath());
            return true;
        } catch (ClassNotFoundException | SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void cleanup() {
        try {
            connection.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** The shared connection, whose close() leaves it open. */
    @Override
    public Connection getConnection() {
        // A new wrapper on every call, so callers may close what they get without closing the
        // shared connection.
        return new ConnectionWrapper(connection);
    }
}
