/*
 * Scores a player by adding solo and team games played into one combined total.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class SoloAndTeamPlayedScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getSoloPlayed() + data.getTeamPlayed();
    }
}
