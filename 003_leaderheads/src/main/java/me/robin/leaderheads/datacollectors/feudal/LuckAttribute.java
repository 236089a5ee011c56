/*
 * Scores a Feudal user by their luck attribute level, returning 0 when the user has no luck
 * attribute object.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;

class LuckAttribute implements UserValue {
    final FeudalManager manager;

    LuckAttribute(FeudalManager manager) {
        this.manager = manager;
    }

    @Override
    public int measure(User user) {
        Attributes luck = user.getLuck();
        if (luck == null) return 0;
        return luck.getLevel();
    }
}
