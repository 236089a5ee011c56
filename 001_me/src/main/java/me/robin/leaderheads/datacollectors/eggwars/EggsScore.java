/*
 * Scores a player by total eggs: the solo and team egg counts from their stats record are added as
 * ints, then widened to a double, so 3 and 2 give 5.0.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class EggsScore implements ScoreFunction {

    final EggWarsBoards boards;

    EggsScore(EggWarsBoards boards) {
       this.boards = boards;
    }

    @Override
    public double computeScore(PlayerData data) {
       return (double)(data.getSoloEggs().intValue() + data.getTeamEggs().intValue());
    }
 }
