/*
 * Scores a kingdom by its land tax percentage, taken from Kingdom.getLandTaxPercent() and returned
 * as a double stat.
 */
package me.robin.leaderheads.datacollectors.feudalstats;

import us.forseth11.feudal.kingdoms.Kingdom;

class LandTaxPercentSource implements KingdomStatSource {
    final ReflectionHelper owner;

    LandTaxPercentSource(ReflectionHelper owner) {
        this.owner = owner;
    }

    @Override
    public double getValue(Kingdom kingdom) {
        return kingdom.getLandTaxPercent();
    }

}
