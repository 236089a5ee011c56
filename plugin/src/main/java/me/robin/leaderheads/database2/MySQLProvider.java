/*
 * Builds a JDBC URL from the database host, port and name settings, loads the MySQL driver, and
 * opens and closes one connection to prove the server answers. After that, each getConnection call
 * opens a new connection and keeps none, so cleanup has nothing to release. initialize must run
 * first, because url, user and password are null until then.
 */
package me.robin.leaderheads.database2;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.config.Settings;

/**
 * A MySQL database; each caller gets a connection of its own and closes it.
 */
public class MySQLProvider implements DatabaseProvider {

    private String url;
    private String user;
    private String password;

    @Override
    public boolean initialize(LeaderHeads leaderHeads, Settings settings) {
        url = "jdbc:mysql://" + settings.get("database.host") + ":" + settings.getInt("database.port") + "/" + settings.get("database.name");
        user = settings.get("database.user");
        password = settings.get("database.password");
        try {
            // A missing driver class returns false, which Database turns into an SQLException.
            Class.forName("com.mysql.jdbc.Driver");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        Connection connection = getConnection();
        if (connection == null) {
            return false;
        }
        try {
            connection.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void cleanup() {
    }

    /** A new connection; null when the server cannot be reached. */
    @Override
    public Connection getConnection() {
        try {
            return DriverManager.getConnection(url, user, password);
        } catch (SQLException e) {
            e.printStackTrace();
            // Database.execute returns without running anything when it gets null here.
            return null;
        }
    }
}
