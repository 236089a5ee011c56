/*
 * ScoreFunction scoring a player by the team-game egg count stored in PlayerData.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class TeamEggsScore implements ScoreFunction {
    final EggWarsBoards owner;

    TeamEggsScore(EggWarsBoards owner) {
        this.owner = owner;
    }

    @Override
    public double computeScore(PlayerData pd) {
        return pd.getTeamEggs();
    }
}
