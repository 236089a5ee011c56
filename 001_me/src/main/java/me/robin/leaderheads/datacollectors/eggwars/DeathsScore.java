/*
 * Scores a player by total deaths: the solo and team death counts from their stats record are
 * added as ints, then widened to a double, so 4 solo and 6 team deaths give 10.0.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class DeathsScore implements ScoreFunction {

    final EggWarsBoards boards;

    DeathsScore(EggWarsBoards boards) {
       this.boards = boards;
    }

    @Override
    public double computeScore(PlayerData data) {
       return (double)(data.getSoloDeaths().intValue() + data.getTeamDeaths().intValue());
    }
 }
