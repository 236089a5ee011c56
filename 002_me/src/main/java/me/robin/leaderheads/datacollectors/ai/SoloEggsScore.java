/*
 * Reports only a player's solo egg count as a double score.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class SoloEggsScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getSoloEggs();
    }
}
