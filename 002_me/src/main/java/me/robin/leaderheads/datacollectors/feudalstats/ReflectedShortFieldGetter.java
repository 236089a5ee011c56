/*
 * Scores a kingdom by a Short value read reflectively through the accessor
 * ReflectionHelper.findShortField(owner) returns, widened to double. A failed read prints its
 * stack trace and scores 0.
 */
package me.robin.leaderheads.datacollectors.feudalstats;

import us.forseth11.feudal.kingdoms.Kingdom;

class ReflectedShortFieldGetter implements KingdomStatSource {
    final ReflectionHelper owner;

    ReflectedShortFieldGetter(ReflectionHelper owner) {
        this.owner = owner;
    }

    @Override
    public double getValue(Kingdom kingdom) {
        try {
            return ((Short) ReflectionHelper.findShortField(owner).get(kingdom)).shortValue();
        } catch (IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
