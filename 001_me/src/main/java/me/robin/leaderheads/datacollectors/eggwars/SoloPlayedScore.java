/*
 * ScoreFunction scoring a player by the number of solo games played, whether won or lost.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class SoloPlayedScore implements ScoreFunction {
    final EggWarsBoards owner;

    SoloPlayedScore(EggWarsBoards owner) {
        this.owner = owner;
    }

    @Override
    public double computeScore(PlayerData pd) {
        return pd.getSoloPlayed();
    }
}
