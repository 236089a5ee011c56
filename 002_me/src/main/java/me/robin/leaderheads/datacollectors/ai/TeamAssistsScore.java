/*
 * Reports only a player's team assists, without solo assists, as a double score.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class TeamAssistsScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getTeamAssists();
    }
}
