/*
 * ScoreFunction scoring a player by the number of team games played, regardless of outcome.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class TeamPlayedScore implements ScoreFunction {
    final EggWarsBoards owner;

    TeamPlayedScore(EggWarsBoards owner) {
        this.owner = owner;
    }

    @Override
    public double computeScore(PlayerData pd) {
        return pd.getTeamPlayed();
    }
}
