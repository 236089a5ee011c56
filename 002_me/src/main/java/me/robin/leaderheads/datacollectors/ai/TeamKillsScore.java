/*
 * Reports only a player's team kill count as a double score.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class TeamKillsScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getTeamKills();
    }
}
