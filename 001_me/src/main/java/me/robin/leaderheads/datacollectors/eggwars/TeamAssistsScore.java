/*
 * ScoreFunction scoring a player by assists earned in team games, taken directly from PlayerData.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class TeamAssistsScore implements ScoreFunction {
    final EggWarsBoards owner;

    TeamAssistsScore(EggWarsBoards owner) {
        this.owner = owner;
    }

    @Override
    public double computeScore(PlayerData pd) {
        return pd.getTeamAssists();
    }
}
