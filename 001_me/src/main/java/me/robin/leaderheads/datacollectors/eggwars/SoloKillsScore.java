/*
 * ScoreFunction scoring a player by kills in solo games only; team kills are not counted.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class SoloKillsScore implements ScoreFunction {
    final EggWarsBoards owner;

    SoloKillsScore(EggWarsBoards owner) {
        this.owner = owner;
    }

    @Override
    public double computeScore(PlayerData pd) {
        return pd.getSoloKills();
    }
}
