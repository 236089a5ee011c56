package me.robin.leaderheads.storage;

import org.bukkit.scheduler.BukkitRunnable;

class RunOnSchedulerTask extends BukkitRunnable
{
   final Runnable task;
   final Scheduler scheduler;

   RunOnSchedulerTask(Scheduler scheduler, Runnable task) {
      this.scheduler = scheduler;
      this.task = task;
   }

   public void run() {
      this.scheduler.submit(this.task);
   }
}
