/*
 * Reports only a player's solo win count as a double score.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class SoloWinsScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getSoloWins();
    }
}
