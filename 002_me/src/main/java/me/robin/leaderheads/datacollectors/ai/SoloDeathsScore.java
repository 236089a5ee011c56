/*
 * Reports only a player's solo deaths, without team deaths, as a double score.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class SoloDeathsScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getSoloDeaths();
    }
}
