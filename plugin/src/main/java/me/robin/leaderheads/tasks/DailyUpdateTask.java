package me.robin.leaderheads.tasks;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.storage.StatTables;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.joda.time.DateTime;

/**
 * On a new day, deletes the rows that the day table holds for its day of the week, which are a week old.
 */
public class DailyUpdateTask implements Runnable {

    @Override
    public void run() {
        Connection connection = LeaderHeads.getInstance().getDatabase().getConnection();
        if (connection == null) {
            return;
        }
        try (PreparedStatement statement = connection.prepareStatement("DELETE FROM " + StatTables.getTableName(BoardPeriod.DAY) + " WHERE day = ?")) {
            statement.setInt(1, new DateTime().withZone(LeaderHeadsUtils.timeZone).getDayOfWeek());
            statement.executeUpdate();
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
