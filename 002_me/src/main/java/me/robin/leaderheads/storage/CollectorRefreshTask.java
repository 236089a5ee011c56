/*
 * Bukkit task that, when run, walks the handlers from DataCollectorLoader and calls update on
 * collectors chosen by comparing their names with the stored key. Its choices also depend on the
 * collector configs from BoardPeriod. Those configs are fetched once per run, before the loop
 * starts.
 */
package me.robin.leaderheads.storage;

import java.util.Iterator;

import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.database2.Database;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;

import org.bukkit.scheduler.BukkitRunnable;

class CollectorRefreshTask extends BukkitRunnable
{
   /**
    * Compared with each handler's getName on every run.
    */
   final String key;
   final Database owner;

   CollectorRefreshTask(Database owner, String key) {
      this.owner = owner;
      this.key = key;
   }

   public void run() {
      CollectorConfig[] configs = BoardPeriod.getCollectorConfigs();
      Iterator iterator = DataCollectorLoader.getHandlers().iterator();

      // Refreshes every leaderboard whose name matches the key unless it is already refreshing
      while(iterator.hasNext()) {
         PeriodicDataCollector board = (PeriodicDataCollector)iterator.next();
         boolean equals = board.getName().equals(this.key);
         if(configs == null && configs == null) {
            if(!equals) {
               continue;
            }

            if(configs != null || configs != null) {
               board.update();
               break;
            }

            // From here equals holds the busy flag, so the check below updates a matching
            // collector only while it is not busy.
            equals = board.isBusy();
         }

         if(!equals) {
            board.update();
         }

         // A non-null config array ends the loop after the first handler.
         if(configs != null) {
            break;
         }
      }

   }
}
