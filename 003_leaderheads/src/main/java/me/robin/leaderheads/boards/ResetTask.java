/*
 * Resets periodic leaderboard collectors from a Bukkit scheduler callback by testing one captured
 * timestamp in three stages, in the order daily, weekly, monthly. Each stage loads the hour,
 * minute or calendar field into the shared actual/expected pair. When they match, it walks
 * DataCollectorLoader.getHandlers(), casts each handler to PeriodicDataCollector and calls reset()
 * on those whose getPeriod() equals that stage's BoardPeriod. All three stages run within one
 * call, so at 23:59 on a Sunday that is also the month's last day, day, week and month boards are
 * all reset. The labelled blocks and the state and resume flags route control between stages, and
 * the period filtering only happens while BoardRefresher.getRegistries() returns null.
 */
package me.robin.leaderheads.boards;

import java.util.Iterator;

import me.robin.leaderheads.utils.LeaderHeadsUtils;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;
import org.joda.time.DateTime;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Resets daily boards at 23:59, weekly boards at 23:59 on the seventh day of the week
 * and monthly boards at 23:59 on the last day of the month.
 */
final class ResetTask extends BukkitRunnable {
   public void run() {
      // Only whether this is null is used; null enables the period-filtered schedule below.
      CollectorConfig[] registries = BoardRefresher.getRegistries();
      // The time is captured once, so every stage compares the same instant; reading the clock per
      // stage could see 23:59 for the daily test and 00:00 for the monthly one.
      DateTime now = (new DateTime()).withZone(LeaderHeadsUtils.timeZone);
      int actual = now.getHourOfDay();
      int expected = 23;
      Iterator boards;
      PeriodicDataCollector board = null;
      BoardPeriod period = null;
      BoardPeriod boardPeriod = null;
      int resume;
      scan: {
         if (registries == null) {
            int state;
            // The minute is loaded only after the hour matches; at 22:59 state becomes 1 and
            // nothing is reset, while at 23:59 minute 59 is compared next.
            if (actual == expected) {
               actual = now.getMinuteOfHour();
               expected = 59;
               state = 0;
            } else {
               state = 1;
            }

            daily:
            while (true) {
               if (state == 0) {
                  if (registries == null) {
                     if (actual == expected) {
                        boards = DataCollectorLoader.getHandlers().iterator();
                        while (boards.hasNext()) {
                           // Every handler must be a PeriodicDataCollector, or this cast throws
                           // ClassCastException and ends the run before the weekly and monthly
                           // stages.
                           board = (PeriodicDataCollector) boards.next();
                           PeriodicDataCollector current = board;
                           if (registries == null && registries == null) {
                              period = current.getPeriod();
                              boardPeriod = BoardPeriod.DAY;
                              if (registries != null) {
                                 resume = 1;
                                 break scan;
                              }

                              // Only DAY boards are reset here; week and month boards wait for
                              // their own stage.
                              if (period == boardPeriod) {
                                 current = board;
                                 current.reset();
                              }
                           } else {
                              current.reset();
                           }

                           if (registries != null) {
                              state = 1;
                              continue daily;
                           }
                        }

                        state = 1;
                        continue;
                     }

                     state = 1;
                     continue;
                  }

                  break;
               }

               // Hour and 23 are reloaded before leaving, so the weekly stage starts from the same
               // hour test whether or not the daily branch ran.
               actual = now.getHourOfDay();
               expected = 23;
               if (registries == null) {
                  break;
               }

               state = 0;
            }
         }

         lastDayCheck: {
            minuteCheck: {
               hourCheck: {
                  if (registries == null) {
                     int state;
                     // The weekly stage re-derives the minute test from the hour, because the
                     // daily loop left actual holding the hour.
                     if (actual == expected) {
                        actual = now.getMinuteOfHour();
                        expected = 59;
                        state = 0;
                     } else {
                        state = 1;
                     }

                     weekly:
                     while (true) {
                        // State 1 reloads hour and 23 and leaves the loop, handing that pair to
                        // the monthly stage.
                        if (state != 0) {
                           actual = now.getHourOfDay();
                           expected = 23;
                           if (registries != null) {
                              state = 0;
                              continue;
                           }

                           if (registries == null) {
                              if (registries == null) {
                                 break;
                              }

                              break hourCheck;
                           }
                        } else {
                           if (registries != null) {
                              break;
                           }

                           if (actual != expected) {
                              state = 1;
                              continue;
                           }

                           // Joda's ISO day of week runs from 1 for Monday to 7 for Sunday, so
                           // this matches Sundays only.
                           actual = now.getDayOfWeek();
                           expected = 7;
                        }

                        if (registries != null) {
                           break;
                        }

                        // This is reached only at minute 59 of hour 23; WEEK boards are reset,
                        // then state 1 exits through the hour reload.
                        if (actual == expected) {
                           boards = DataCollectorLoader.getHandlers().iterator();
                           while (boards.hasNext()) {
                              board = (PeriodicDataCollector) boards.next();
                              PeriodicDataCollector current = board;
                              if (registries == null && registries == null) {
                                 period = current.getPeriod();
                                 boardPeriod = BoardPeriod.WEEK;
                                 if (registries != null) {
                                    resume = 1;
                                    break scan;
                                 }

                                 if (period == boardPeriod) {
                                    current = board;
                                    current.reset();
                                 }
                              } else {
                                 current.reset();
                              }

                              if (registries != null) {
                                 state = 1;
                                 continue weekly;
                              }
                           }

                           state = 1;
                           continue;
                        }

                        state = 1;
                     }
                  }

                  if (registries != null) {
                     break minuteCheck;
                  }

                  // The monthly stage re-tests the hour and returns at any hour other than 23,
                  // which also ends runs where daily and weekly had nothing to do.
                  if (actual != expected) {
                     return;
                  }

                  actual = now.getMinuteOfHour();
                  expected = 59;
               }

               if (registries != null) {
                  break lastDayCheck;
               }
            }

            // Any minute other than 59 ends the run here.
            if (registries == null) {
               if (actual != expected) {
                  return;
               }

               actual = now.getDayOfMonth();
               // This is the current month's last day, for example 30 in April or 29 in a leap
               // February, so no month table is needed.
               expected = now.dayOfMonth().getMaximumValue();
            }
         }

         if (actual != expected) {
            return;
         }

         // A resume value of 0 tells the loop below to fetch a handler before comparing its
         // period.
         boards = DataCollectorLoader.getHandlers().iterator();
         resume = 0;
      }

      while (true) {
         PeriodicDataCollector current;
         // This is the second pass for a handler: its period was read on the previous pass and is
         // compared with MONTH here.
         if (resume != 0) {
            if (period == boardPeriod) {
               current = board;
               current.reset();
            }
         } else {
            if (!boards.hasNext()) {
               break;
            }

            board = (PeriodicDataCollector) boards.next();
            current = board;
            // The first pass records the handler's period and sets resume, so the next iteration
            // compares it without advancing the iterator.
            if (registries == null && registries == null) {
               period = current.getPeriod();
               boardPeriod = BoardPeriod.MONTH;
               resume = 1;
               continue;
            }

            current.reset();
         }

         if (registries != null) {
            break;
         }

         // Clearing resume makes the next pass advance to the next handler; the loop ends when
         // hasNext() is false.
         resume = 0;
      }
   }
}
