/*
 * ScoreFunction scoring a player by kills in team games only; solo kills are excluded.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class TeamKillsScore implements ScoreFunction {
    final EggWarsBoards owner;

    TeamKillsScore(EggWarsBoards owner) {
        this.owner = owner;
    }

    @Override
    public double computeScore(PlayerData pd) {
        return pd.getTeamKills();
    }
}
