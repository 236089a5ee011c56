/*
 * Reports only a player's team win count as a double score.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class TeamWinsScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getTeamWins();
    }
}
