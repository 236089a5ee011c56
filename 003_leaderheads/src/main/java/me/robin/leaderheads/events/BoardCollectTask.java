/*
 * Scheduled task that triggers an update on a PeriodicDataCollector. When SignListener.getState()
 * is 0, a run is skipped while the collector reports busy. For any other state, update is called
 * regardless.
 */
package me.robin.leaderheads.events;

import me.robin.leaderheads.datacollectors.PeriodicDataCollector;

import org.bukkit.scheduler.BukkitRunnable;

class BoardCollectTask extends BukkitRunnable
{
    final PeriodicDataCollector collector;
    final SignListener listener;
    
    BoardCollectTask(SignListener listener, PeriodicDataCollector collector)
    {
        super();
        this.listener = listener;
        this.collector = collector;
    }
    
    public void run()
    {
        int state = SignListener.getState();
        if(state == 0)
        {
            if(this.collector.isBusy())
            {
                return;
            }
        }
        this.collector.update();
    }
}
