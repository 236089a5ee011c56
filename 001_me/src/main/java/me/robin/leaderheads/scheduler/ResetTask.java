/*
 * Resets periodic leaderboard collectors when the clock in the configured time zone reads 23:59.
 * Daily boards reset every day, weekly boards on ISO day 7 (Sunday), and monthly boards on the
 * month's last day. Every check reads the same `now`, so a Sunday that is also month end resets
 * day, week and month boards in one run. The task must run at least once during that minute, and
 * each extra run within it resets again.
 */
package me.robin.leaderheads.scheduler;

import java.util.Iterator;

import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;

import me.robin.leaderheads.database2.BoardPeriod;
import org.joda.time.DateTime;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.bukkit.scheduler.BukkitRunnable;

final class ResetTask extends BukkitRunnable {

    public void run() {
        DateTime now = new DateTime().withZone(LeaderHeadsUtils.timeZone);
        int HOUR_WANTED = 23;
        int MINUTE_WANTED = 59;
        // Daily reset on the last minute of the day
        if (now.getHourOfDay() == HOUR_WANTED && now.getMinuteOfHour() == MINUTE_WANTED) {
            // Every handler is cast to PeriodicDataCollector; any other type throws
            // ClassCastException.
            Iterator iterator = DataCollectorLoader.getHandlers().iterator();
            while (iterator.hasNext()) {
                PeriodicDataCollector leaderhead = (PeriodicDataCollector) iterator.next();
                if (leaderhead.getPeriod() == BoardPeriod.DAY) {
                    leaderhead.reset();
                }
            }
        }
        // Weekly reset on the last minute of the last day of the week
        int WEEK_WANTED = 7;
        if (now.getHourOfDay() == HOUR_WANTED && now.getMinuteOfHour() == MINUTE_WANTED
                && now.getDayOfWeek() == WEEK_WANTED) {
            Iterator iterator = DataCollectorLoader.getHandlers().iterator();
            while (iterator.hasNext()) {
                PeriodicDataCollector leaderhead = (PeriodicDataCollector) iterator.next();
                if (leaderhead.getPeriod() == BoardPeriod.WEEK) {
                    leaderhead.reset();
                }
            }
        }
        // Monthly reset on the last minute of the last day of the month
        if (now.getHourOfDay() != HOUR_WANTED) {
            return;
        }
        if (now.getMinuteOfHour() != MINUTE_WANTED) {
            return;
        }
        // Length of the current month, for example 29 in a leap-year February or 30 in April.
        int MONTH_WANTED = now.dayOfMonth().getMaximumValue();
        if (now.getDayOfMonth() != MONTH_WANTED) {
            return;
        }
        Iterator iterator = DataCollectorLoader.getHandlers().iterator();
        while (iterator.hasNext()) {
            PeriodicDataCollector leaderhead = (PeriodicDataCollector) iterator.next();
            if (leaderhead.getPeriod() == BoardPeriod.MONTH) {
                leaderhead.reset();
            }
        }
    }
}
