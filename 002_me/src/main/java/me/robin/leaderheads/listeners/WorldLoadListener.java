/*
 * Listener that registers itself with the plugin manager on construction and, on each world load,
 * calls signs on every loaded handler config. When the listener's collectors array is null, the
 * loop stops after the first config, so only that one is refreshed.
 */
package me.robin.leaderheads.listeners;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.CollectorConfig;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.WorldLoadEvent;

public class WorldLoadListener implements Listener {

    public WorldLoadListener() {
        Bukkit.getPluginManager().registerEvents(this, LeaderHeads.getInstance());
    }

    @EventHandler
    public void onWorldLoad(WorldLoadEvent event) {
        CollectorConfig[] collectors = LeaderboardListener.getCollectors();
        for (CollectorConfig config: DataCollectorLoader.getAllHandlers()) {
        	config.signs();
        	if (collectors == null) break;
		}
    }

}
