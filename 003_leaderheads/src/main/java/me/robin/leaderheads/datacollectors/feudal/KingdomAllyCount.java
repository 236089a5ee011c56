/*
 * Scores a kingdom by the number of allies it lists, the size of getAlliesList.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.kingdoms.Kingdom;

class KingdomAllyCount implements KingdomValue {
    final FeudalManager manager;

    KingdomAllyCount(FeudalManager manager) {
        this.manager = manager;
    }

    @Override
    public double measure(Kingdom kingdom) {
        return kingdom.getAlliesList().size();
    }
}
