/*
 * ScoreFunction scoring a player by wins in solo games only; team wins are ignored.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class SoloWinsScore implements ScoreFunction {
    final EggWarsBoards owner;

    SoloWinsScore(EggWarsBoards owner) {
        this.owner = owner;
    }

    @Override
    public double computeScore(PlayerData pd) {
        return pd.getSoloWins();
    }
}
