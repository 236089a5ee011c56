/*
 * Scores a Feudal user by their speed attribute level, returning 0 when the user has no speed
 * attribute object at all.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;

class SpeedAttribute implements UserValue {
    final FeudalManager manager;

    SpeedAttribute(FeudalManager manager) {
        this.manager = manager;
    }

    @Override
    public int measure(User user) {
        Attributes speed = user.getSpeed();
        if (speed == null) return 0;
        return speed.getLevel();
    }
}
