package me.robin.leaderheads.storage;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.storage2.UpdateTimestampsTask;

import org.bukkit.scheduler.BukkitRunnable;

class StartupTask extends BukkitRunnable
{
   final DataManager owner;

   StartupTask(DataManager owner) {
      this.owner = owner;
   }

   public void run() {
      LeaderHeads.getInstance().getScheduler().submit(new UpdateTimestampsTask());
   }
}
