/*
 * Watches the weekday in the plugin's time zone on an async timer and schedules a daily update on
 * the primary thread when it changes; while a shared flag is set, runs only record the day and
 * bump the collector counter.
 */
package me.robin.leaderheads.tasks;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database2.TaskScheduler;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import org.joda.time.DateTime;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.bukkit.scheduler.BukkitRunnable;

public class DayChangeTask extends BukkitRunnable {
    /**
     * Starts at 0, outside Joda's 1–7 range, so the first unflagged run always triggers an update.
     */
    private int lastDayOfWeek;

    public DayChangeTask() {
        boolean flag = Flag.get();
        // checks every 6000 ticks whether the day of the week has changed
        runTaskTimerAsynchronously(LeaderHeads.getInstance(), 20L, 6000L);
        if (CollectorConfig.getCounter() != 0) {
            Flag.set(!flag);
        }
    }

    @Override
    public void run() {
        boolean flag = Flag.get();
        int dayOfWeek = new DateTime().withZone(LeaderHeadsUtils.timeZone).getDayOfWeek();
        if (!flag) {
            if (this.lastDayOfWeek != dayOfWeek) {
                TaskScheduler.executeOnPrimary(new DailyUpdateTask());
                this.lastDayOfWeek = dayOfWeek;
            }
        } else {
            // Recording the day while flagged stops a later unflagged run from firing for an
            // already-seen day.
            this.lastDayOfWeek = dayOfWeek;
        }
        if (flag) {
            CollectorConfig.setCounter(CollectorConfig.getCounter() + 1);
        }
    }
}
