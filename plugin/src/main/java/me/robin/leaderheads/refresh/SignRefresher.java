package me.robin.leaderheads.refresh;

import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;

import org.bukkit.entity.Player;

/**
 * Draws the boards' signs again when a player joins, so that they show the boards as they are.
 */
public class SignRefresher {

    public static void refresh(Player player) {
        // Every handler redraws its signs, whichever player joined.
        for (CollectorConfig config : DataCollectorLoader.getAllHandlers()) {
            config.signs();
        }
    }
}
