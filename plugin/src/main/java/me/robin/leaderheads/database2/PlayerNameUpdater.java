package me.robin.leaderheads.database2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database.PlayerInfo;
import me.robin.leaderheads.storage.StatTables;

/**
 * Saves the names and UUIDs of the players queued since the last run.
 */
class PlayerNameUpdater implements Runnable {

    @Override
    public void run() {
        if (TaskScheduler.players.isEmpty()) {
            return;
        }
        Connection connection = LeaderHeads.getInstance().getDatabase().getConnection();
        if (connection == null) {
            return;
        }
        try (PreparedStatement statement = connection.prepareStatement("REPLACE INTO " + StatTables.PLAYERS + " (uuid, name) VALUES (?, ?)")) {
            PlayerInfo player;
            while ((player = TaskScheduler.players.poll()) != null) {
                statement.setString(1, player.getUuid().toString());
                statement.setString(2, player.getName());
                statement.executeUpdate();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            try {
                connection.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
