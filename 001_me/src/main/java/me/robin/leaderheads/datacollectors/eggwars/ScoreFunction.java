/*
 * Turns one player's PlayerData into the number used for ranking.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.objects.PlayerData;

public interface ScoreFunction {

    double computeScore(PlayerData pd);
}
