/*
 * Scores a kingdom by the land amount Feudal reports for it, widened to a double for ranking on
 * the kingdom leaderboard.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.kingdoms.Kingdom;

class LandAmountFunction implements KingdomStatFunction {

    final FeudalCollectorHub owner;

    LandAmountFunction(FeudalCollectorHub owner) {
        this.owner = owner;
    }

    @Override
    public double evaluate(Kingdom kingdom) {
        return kingdom.getLandAmount();
    }
}
