package me.robin.leaderheads.storage;

import java.util.Iterator;

import me.robin.leaderheads.datacollectors.DataCollectorRegistry;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.datacollectors.SyncedLeaderboard;

import org.bukkit.scheduler.BukkitRunnable;

class CollectorRefreshTask extends BukkitRunnable
{
   final String key;
   final TimeFormats owner;

   CollectorRefreshTask(TimeFormats owner, String key) {
      this.owner = owner;
      this.key = key;
   }

   public void run() {
      CollectorConfig[] configs = SignTypes.getCollectorConfigs();
      Iterator iterator = DataCollectorRegistry.getSyncedLeaderboards().iterator();

      // Refreshes every leaderboard whose name matches the key unless it is already refreshing
      while(iterator.hasNext()) {
         SyncedLeaderboard board = (SyncedLeaderboard)iterator.next();
         boolean equals = board.getName().equals(this.key);
         if(configs == null && configs == null) {
            if(!equals) {
               continue;
            }

            if(configs != null || configs != null) {
               board.refresh();
               break;
            }

            equals = board.isRefreshing();
         }

         if(!equals) {
            board.refresh();
         }

         if(configs != null) {
            break;
         }
      }

   }
}
