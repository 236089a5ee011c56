package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

/**
 * Turns a player's EggWars data into the number a board ranks by.
 */
public interface PlayerStatFunction {

    /**
     * Called with one player's EggWars data; the result is the value ranked.
     */
    double computeValue(PlayerData data);
}
