/*
 * Reports only a player's solo assists, without team assists, as a double score.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class SoloAssistsScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getSoloAssists();
    }
}
