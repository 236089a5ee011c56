/*
 * Scores a user by the level of their stamina attribute.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;

class StaminaFunction implements UserStatFunction {

    final FeudalCollectorHub owner;

    StaminaFunction(FeudalCollectorHub owner) {
        this.owner = owner;
    }

    @Override
    public int evaluate(User user) {
        boolean flag = FeudalCollectorHub.isFlagSet();
        Attributes stamina = user.getStamina();
        // Only while the hub flag is set does a user without a stamina attribute score 0;
        // KingdomScoreCollector can invert that flag.
        if (flag) {
            if (stamina == null) {
                return 0;
            }
        }
        return stamina.getLevel();
    }
}
