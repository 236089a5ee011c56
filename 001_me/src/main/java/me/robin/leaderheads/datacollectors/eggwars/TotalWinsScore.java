/*
 * ScoreFunction adding solo and team wins; for example, 3 solo and 5 team wins score 8.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class TotalWinsScore implements ScoreFunction {
    final EggWarsBoards owner;

    TotalWinsScore(EggWarsBoards owner) {
        this.owner = owner;
    }

    @Override
    public double computeScore(PlayerData pd) {
        return pd.getSoloWins() + pd.getTeamWins();
    }
}
