/*
 * Reports only the number of solo games a player has played, as a score.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class SoloPlayedScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getSoloPlayed();
    }
}
