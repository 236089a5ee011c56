/*
 * Scores a kingdom by its land amount, taken from Kingdom.getLandAmount() and returned as a double
 * stat.
 */
package me.robin.leaderheads.datacollectors.feudalstats;

import us.forseth11.feudal.kingdoms.Kingdom;

class LandAmountSource implements KingdomStatSource {
    final ReflectionHelper owner;

    LandAmountSource(ReflectionHelper owner) {
        this.owner = owner;
    }

    @Override
    public double getValue(Kingdom kingdom) {
        return kingdom.getLandAmount();
    }
}
