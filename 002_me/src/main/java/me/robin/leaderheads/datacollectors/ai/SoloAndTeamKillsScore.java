/*
 * Scores a player by adding solo kills and team kills into one combined total.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.objects.PlayerData;

class SoloAndTeamKillsScore implements PlayerStatFunction {
    @Override public double computeValue(PlayerData data) {
        return data.getSoloKills() + data.getTeamKills();
    }
}
