/*
 * Scores a Feudal user by their stamina attribute level, returning 0 when the user has no stamina
 * attribute object at all.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;

class StaminaAttribute implements UserValue {
    final FeudalManager manager;

    StaminaAttribute(FeudalManager manager) {
        this.manager = manager;
    }

    @Override
    public int measure(User user) {
        Attributes stamina = user.getStamina();
        return (stamina == null) ? 0 : stamina.getLevel();
    }
}
