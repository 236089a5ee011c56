/*
 * Listens for world loads and calls signs() on the handlers from DataCollectorLoader, registering
 * itself with the plugin manager from its constructor.
 */
package me.robin.leaderheads.e;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.CollectorConfig;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.WorldLoadEvent;

public class WorldLoadListener implements Listener {

	// Registers this listener; when a world is loaded, the signs
	// of the leaderhead data collectors are refreshed
	public WorldLoadListener(){
		Bukkit.getPluginManager().registerEvents( this, LeaderHeads.getInstance());
	}
	
    @EventHandler
    public void onWorldLoad(WorldLoadEvent event) {
        // With a secondary state of zero, only the first handler has its signs refreshed before
        // the loop stops; otherwise all of them do.
        int state = CollectorConfig.getSecondaryState();
        for (Object collector : DataCollectorLoader.getAllHandlers()) {
            ((CollectorConfig) collector).signs();
            if (state == 0) {
                break;
            }
        }
    }
}
