/*
 * Scores a kingdom by its treasury value as Feudal reports it, widened to a double for the kingdom
 * leaderboard.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.kingdoms.Kingdom;

class TreasuryFunction implements KingdomStatFunction {

    final FeudalCollectorHub owner;

    TreasuryFunction(FeudalCollectorHub owner) {
        this.owner = owner;
    }

    @Override
    public double evaluate(Kingdom kingdom) {
        return kingdom.getTreasury();
    }
}
