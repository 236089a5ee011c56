/*
 * Scores a kingdom by the land tax percent Feudal reports, widened to double.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.kingdoms.Kingdom;

class KingdomLandTax implements KingdomValue {
    final FeudalManager manager;

    KingdomLandTax(FeudalManager manager) {
        this.manager = manager;
    }

    @Override
    public double measure(Kingdom kingdom) {
        return kingdom.getLandTaxPercent();
    }
}
