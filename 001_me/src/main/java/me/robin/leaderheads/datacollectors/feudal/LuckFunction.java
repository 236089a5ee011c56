/*
 * Scores a user by the level of their luck attribute.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;

class LuckFunction implements UserStatFunction {

    final FeudalCollectorHub owner;

    LuckFunction(FeudalCollectorHub owner) {
        this.owner = owner;
    }

    @Override
    public int evaluate(User user) {
        boolean otherFlag = FeudalCollectorHub.isOtherFlagSet();
        Attributes luck = user.getLuck();
        // While the hub's other flag is cleared, a user who has no luck attribute scores 0 instead
        // of reaching getLevel.
        if (!otherFlag) {
            if (luck == null) {
                return 0;
            }
        }
        return luck.getLevel();
    }
}
