/*
 * Reports only a player's solo kill count as a double score.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class SoloKillsScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getSoloKills();
    }
}
