/*
 * Like ReflectedShortFieldGetter, but reads the Short through the accessor from
 * ReflectionHelper.findShortFieldAlt(owner). An IllegalArgumentException or IllegalAccessException
 * prints its trace and scores 0.
 */
package me.robin.leaderheads.datacollectors.feudalstats;

import us.forseth11.feudal.kingdoms.Kingdom;

class ReflectedShortFieldGetterAlt implements KingdomStatSource {
    final ReflectionHelper owner;

    ReflectedShortFieldGetterAlt(ReflectionHelper owner) {
        this.owner = owner;
    }

    @Override
    public double getValue(Kingdom kingdom) {
        try {
            return ((Short) ReflectionHelper.findShortFieldAlt(owner).get(kingdom)).shortValue();
        } catch (IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
