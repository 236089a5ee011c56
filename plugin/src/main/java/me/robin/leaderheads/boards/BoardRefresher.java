package me.robin.leaderheads.boards;

import me.robin.leaderheads.datacollectors.CollectorConfig;

/**
 * The registries the reset task reads; without them, each period's boards are reset at the end of the period.
 */
public class BoardRefresher {

    /**
     * Private and never assigned, so getRegistries returns null.
     */
    private static CollectorConfig[] registries;

    public static CollectorConfig[] getRegistries() {
        return registries;
    }
}
