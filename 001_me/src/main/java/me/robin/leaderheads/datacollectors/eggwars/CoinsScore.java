/*
 * ScoreFunction whose score is the coin count read straight from the player's PlayerData.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class CoinsScore implements ScoreFunction {
    final EggWarsBoards owner;

    CoinsScore(EggWarsBoards owner) {
        this.owner = owner;
    }

    @Override
    public double computeScore(PlayerData pd) {
        return pd.getCoins();
    }
}
