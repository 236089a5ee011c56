/*
 * Reports a player's shot count as a double score for ranking.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class ShotsScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getShots();
    }
}
