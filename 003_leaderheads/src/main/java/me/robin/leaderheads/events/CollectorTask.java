/*
 * Scheduled task that calls update on its DataCollector on every run, without the busy or state
 * check that BoardCollectTask makes.
 */
package me.robin.leaderheads.events;

import me.robin.leaderheads.datacollectors.DataCollector;

import org.bukkit.scheduler.BukkitRunnable;

class CollectorTask extends BukkitRunnable
{
    final DataCollector collector;
    final SignListener listener;
    
    CollectorTask(SignListener listener, DataCollector collector)
    {
        super();
        this.listener = listener;
        this.collector = collector;
    }
    
    public void run()
    {
        this.collector.update();
    }
}
