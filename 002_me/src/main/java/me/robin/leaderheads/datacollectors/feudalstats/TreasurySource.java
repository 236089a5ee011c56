/*
 * Scores a kingdom by its treasury, taken from Kingdom.getTreasury() and returned as a double
 * stat.
 */
package me.robin.leaderheads.datacollectors.feudalstats;

import us.forseth11.feudal.kingdoms.Kingdom;

class TreasurySource implements KingdomStatSource {
    final ReflectionHelper owner;

    TreasurySource(ReflectionHelper owner) {
        this.owner = owner;
    }

    @Override
    public double getValue(Kingdom kingdom) {
        return kingdom.getTreasury();
    }
}
