/*
 * Reports a player's coin count as a double score for ranking.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class CoinsScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getCoins();
    }
}
