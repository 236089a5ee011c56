/*
 * Scores a kingdom by the number of entries in its allies list, as a double for ranking on the
 * kingdom leaderboard.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.kingdoms.Kingdom;

class AlliesCountFunction implements KingdomStatFunction {

    final FeudalCollectorHub owner;

    AlliesCountFunction(FeudalCollectorHub owner) {
        this.owner = owner;
    }

    @Override
    public double evaluate(Kingdom kingdom) {
        return kingdom.getAlliesList().size();
    }
}
