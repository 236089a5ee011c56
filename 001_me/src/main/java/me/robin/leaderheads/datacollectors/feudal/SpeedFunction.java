/*
 * Scores a user by the level of their speed attribute.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;

class SpeedFunction implements UserStatFunction {

    final FeudalCollectorHub owner;

    SpeedFunction(FeudalCollectorHub owner) {
        this.owner = owner;
    }

    @Override
    public int evaluate(User user) {
        Attributes speed = user.getSpeed();
        boolean flag = FeudalCollectorHub.isFlagSet();
        // Only while the hub flag is set does a user without a speed attribute score 0;
        // KingdomScoreCollector can invert that flag.
        if (flag) {
            if (speed == null) {
                return 0;
            }
        }
        return speed.getLevel();
    }
}
