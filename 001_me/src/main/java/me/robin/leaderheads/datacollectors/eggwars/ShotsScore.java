/*
 * Scores a player by the single shots count in their stats record, with no solo or team split, and
 * returns it widened to a double.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class ShotsScore implements ScoreFunction {

    final EggWarsBoards boards;

    ShotsScore(EggWarsBoards boards) {
       this.boards = boards;
    }

    @Override
    public double computeScore(PlayerData data) {
       return data.getShots().intValue();
    }
 }
