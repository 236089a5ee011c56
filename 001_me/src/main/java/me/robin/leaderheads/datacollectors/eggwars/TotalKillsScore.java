/*
 * ScoreFunction adding solo and team kills; for example, 4 solo and 6 team kills score 10.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class TotalKillsScore implements ScoreFunction {
    final EggWarsBoards owner;

    TotalKillsScore(EggWarsBoards owner) {
        this.owner = owner;
    }

    @Override
    public double computeScore(PlayerData pd) {
        return pd.getSoloKills() + pd.getTeamKills();
    }
}
