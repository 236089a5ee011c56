package me.robin.leaderheads.tasks;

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
        // Joda's day of the week runs from 1 for Monday to 7 for Sunday, counted in the configured
        // zone. Only the rows of today's weekday are deleted.
        LeaderHeads.getInstance().getDatabase().execute("DELETE FROM " + StatTables.getTableName(BoardPeriod.DAY) + " WHERE day = ?",
                new DateTime().withZone(LeaderHeadsUtils.timeZone).getDayOfWeek());
    }
}
