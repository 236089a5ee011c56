/*
 * Bukkit runnable that, each time it runs, creates a new UpdateTimestampsTask and hands it to
 * TaskScheduler.executeOnPrimary.
 */
package me.robin.leaderheads.storage;

import me.robin.leaderheads.database2.Database;
import me.robin.leaderheads.database2.TaskScheduler;
import me.robin.leaderheads.storage2.UpdateTimestampsTask;

import org.bukkit.scheduler.BukkitRunnable;

class StartupTask extends BukkitRunnable
{
   final Database owner;

   StartupTask(Database owner) {
      this.owner = owner;
   }

   public void run() {
      TaskScheduler.executeOnPrimary(new UpdateTimestampsTask());
   }
}
