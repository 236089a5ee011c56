/*
 * Writes one key and its built-up text of values to the database as a single parameterised update,
 * using a connection obtained from the plugin each time run is called.
 */
package me.robin.leaderheads.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import me.robin.leaderheads.LeaderHeads;

public class DatabaseWriter implements Runnable {
    private StringBuilder values;
    private String key;

    public DatabaseWriter(StringBuilder values, String key) {
        this.values = values;
        this.key = key;
    }

    @Override
    public void run() {
        Connection connection = LeaderHeads.getInstance().getDatabase().getConnection();

        // With no connection available, the write is skipped silently rather than failing.
        if (connection == null) return;

        PreparedStatement statement = null;
        try {
            statement = connection.prepareStatement(DatabaseWriter.query);
            statement.setString(1, key);
            statement.setString(2, values.toString());
            statement.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            // The connection is closed here even when preparing or executing failed, after the
            // statement; SQL errors are only printed, never rethrown.
            try {
                connection.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    private static final String query = "".intern();
}
