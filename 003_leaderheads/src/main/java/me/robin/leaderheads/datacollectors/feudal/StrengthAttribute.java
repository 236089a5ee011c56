/*
 * Scores a Feudal user by their strength attribute level, returning 0 when the user has no
 * strength attribute object at all.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;

class StrengthAttribute implements UserValue {
    final FeudalManager manager;

    StrengthAttribute(FeudalManager manager) {
        this.manager = manager;
    }

    @Override
    public int measure(User user) {
        Attributes strength = user.getStrength();
        if (strength == null) return 0;
        return strength.getLevel();
    }
}
