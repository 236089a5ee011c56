/*
 * Scores a player by solo deaths only, leaving team deaths out, and returns the count from the
 * stats record as a double.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class SoloDeathsScore implements ScoreFunction {

    final EggWarsBoards boards;

    SoloDeathsScore(EggWarsBoards boards) {
       this.boards = boards;
    }

    @Override
    public double computeScore(PlayerData data) {
       return data.getSoloDeaths().intValue();
    }
 }
