/*
 * Scores a player by adding solo assists and team assists into one combined total.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class SoloAndTeamAssistsScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getSoloAssists() + data.getTeamAssists();
    }
}
