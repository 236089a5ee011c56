package me.robin.leaderheads.reset;

import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;
import org.joda.time.DateTime;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.bukkit.scheduler.BukkitRunnable;

final class ResetTask extends BukkitRunnable {

  public void run() {
    String marker = SignRefresher.getMarker();

    // One timestamp, in the configured zone, is read per run, so every check below sees the same
    // hour, minute and day.
    DateTime now = new DateTime().withZone(LeaderHeadsUtils.timeZone);

    // With a marker set, only the hour is checked and the first target is reset whatever its type.
    if (marker != null) {
      // Minutes are ignored here, so any run from 23:00 to 23:59 resets that first target again.
      if (now.getHourOfDay() == 23) {
        for (PeriodicDataCollector target : DataCollectorLoader.getHandlers()) {
          target.reset();
          break;
        }
      }
      return;
    }

    //Day reset check.
    if (now.getHourOfDay() == 23 && now.getMinuteOfHour() == 59) {
      for (PeriodicDataCollector target : DataCollectorLoader.getHandlers()) {
        if (target.getPeriod() == BoardPeriod.DAY) {
          target.reset();
        }
      }
    }

    //Week reset check, on Sunday (day 7).
    if (now.getHourOfDay() == 23 && now.getMinuteOfHour() == 59 && now.getDayOfWeek() == 7) {
      for (PeriodicDataCollector target : DataCollectorLoader.getHandlers()) {
        if (target.getPeriod() == BoardPeriod.WEEK) {
          target.reset();
        }
      }
    }

    //Month reset check, on the last day of the month.
    if (now.getHourOfDay() == 23 && now.getMinuteOfHour() == 59 && now.getDayOfMonth() == now.dayOfMonth().getMaximumValue()) {
      // getMaximumValue gives the current month's length, so in February of a leap year only the
      // 29th passes.
      for (PeriodicDataCollector target : DataCollectorLoader.getHandlers()) {
        if (target.getPeriod() == BoardPeriod.MONTH) {
          target.reset();
        }
      }
    }
  }
}
