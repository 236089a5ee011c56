/*
 * Scores a player by games played: the solo and team play counts from their stats record are added
 * as ints, then returned as a double, so 12 and 8 give 20.0.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

class PlayedScore implements ScoreFunction {

    final EggWarsBoards boards;

    PlayedScore(EggWarsBoards boards) {
       this.boards = boards;
    }

    @Override
    public double computeScore(PlayerData data) {
       return (double)(data.getSoloPlayed().intValue() + data.getTeamPlayed().intValue());
    }
 }
