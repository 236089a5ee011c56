/*
 * Reports only a player's team deaths, without solo deaths, as a double score.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class TeamDeathsScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getTeamDeaths();
    }
}
