/*
 * Scores a kingdom by the land amount Feudal reports, widened to double for the board.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.kingdoms.Kingdom;

class KingdomLandAmount implements KingdomValue {
    final FeudalManager manager;

    KingdomLandAmount(FeudalManager manager) {
        this.manager = manager;
    }

    @Override
    public double measure(Kingdom kingdom) {
        return kingdom.getLandAmount();
    }
}
