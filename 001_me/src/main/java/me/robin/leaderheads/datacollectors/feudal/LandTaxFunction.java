/*
 * Scores a kingdom by its land tax percentage as Feudal reports it, for ranking kingdoms on a
 * leaderboard.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.kingdoms.Kingdom;

class LandTaxFunction implements KingdomStatFunction {

    final FeudalCollectorHub owner;

    LandTaxFunction(FeudalCollectorHub owner) {
        this.owner = owner;
    }

    @Override
    public double evaluate(Kingdom kingdom) {
        return kingdom.getLandTaxPercent();
    }
}
