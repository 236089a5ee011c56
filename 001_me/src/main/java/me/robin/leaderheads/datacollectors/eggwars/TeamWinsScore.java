/*
 * ScoreFunction scoring a player by wins in team games only; solo wins are excluded.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class TeamWinsScore implements ScoreFunction {
    final EggWarsBoards owner;

    TeamWinsScore(EggWarsBoards owner) {
        this.owner = owner;
    }

    @Override
    public double computeScore(PlayerData pd) {
        return pd.getTeamWins();
    }
}
