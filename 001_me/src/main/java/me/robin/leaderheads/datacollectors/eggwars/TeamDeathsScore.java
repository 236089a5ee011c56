/*
 * ScoreFunction scoring a player by deaths in team games, so a higher score means more deaths.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class TeamDeathsScore implements ScoreFunction {
    final EggWarsBoards owner;

    TeamDeathsScore(EggWarsBoards owner) {
        this.owner = owner;
    }

    @Override
    public double computeScore(PlayerData pd) {
        return pd.getTeamDeaths();
    }
}
