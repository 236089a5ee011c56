/*
 * Bukkit runnable that hands its wrapped Runnable to TaskScheduler.executeOnPrimary each time the
 * Bukkit scheduler runs it.
 */
package me.robin.leaderheads.storage;

import me.robin.leaderheads.database2.TaskScheduler;

import org.bukkit.scheduler.BukkitRunnable;

class RunOnSchedulerTask extends BukkitRunnable
{
   final Runnable task;
   final TaskScheduler scheduler;

   RunOnSchedulerTask(TaskScheduler scheduler, Runnable task) {
      this.scheduler = scheduler;
      this.task = task;
   }

   public void run() {
      TaskScheduler.executeOnPrimary(this.task);
   }
}
