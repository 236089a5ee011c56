/*
 * Listener that registers itself with the Bukkit plugin manager in its constructor, so creating an
 * instance is enough for it to receive events. On each world load it calls signs() on the handlers
 * from DataCollectorLoader.getAllHandlers(). When the SignListener state is 0, every handler is
 * visited; otherwise only the first is.
 */
package me.robin.leaderheads.events;

import java.util.Iterator;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.CollectorConfig;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.WorldLoadEvent;

public class WorldLoadListener implements Listener
{
    public WorldLoadListener()
    {
        super();
        Bukkit.getPluginManager().registerEvents(this, LeaderHeads.getInstance());
    }
    
    @EventHandler
    public void onWorldLoad(WorldLoadEvent event)
    {
        // The state is read once per event, so every handler in a single pass uses the same value.
        int state = SignListener.getState();
        Iterator iterator = DataCollectorLoader.getAllHandlers().iterator();
        while(iterator.hasNext())
        {
            CollectorConfig registry = (CollectorConfig)iterator.next();
            registry.signs();
            if(state != 0)
            {
                break;
            }
        }
    }
}
