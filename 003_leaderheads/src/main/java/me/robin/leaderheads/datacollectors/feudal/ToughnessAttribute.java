/*
 * Scores a Feudal user by their toughness attribute level, returning 0 when the user has no
 * toughness attribute object, ranking them at zero.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;

class ToughnessAttribute implements UserValue {
    final FeudalManager manager;

    ToughnessAttribute(FeudalManager manager) {
        this.manager = manager;
    }

    @Override
    public int measure(User user) {
        Attributes toughness = user.getToughness();
        if (toughness == null) return 0;
        return toughness.getLevel();
    }
}
