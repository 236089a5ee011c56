/*
 * Reports only a player's team egg count as a double score.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class TeamEggsScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getTeamEggs();
    }
}
