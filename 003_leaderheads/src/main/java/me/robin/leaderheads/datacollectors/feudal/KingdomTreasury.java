/*
 * Scores a kingdom by the treasury amount Feudal reports, widened to double for the board.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.kingdoms.Kingdom;

class KingdomTreasury implements KingdomValue {
    final FeudalManager manager;

    KingdomTreasury(FeudalManager manager) {
        this.manager = manager;
    }

    @Override
    public double measure(Kingdom kingdom) {
        return kingdom.getTreasury();
    }
}
