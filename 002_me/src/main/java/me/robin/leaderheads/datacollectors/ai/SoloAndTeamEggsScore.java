/*
 * Scores a player by adding solo eggs and team eggs into one combined total.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class SoloAndTeamEggsScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getSoloEggs() + data.getTeamEggs();
    }
}
