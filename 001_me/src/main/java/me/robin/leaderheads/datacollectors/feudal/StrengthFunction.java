/*
 * Scores a user by the level of their strength attribute.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;

class StrengthFunction implements UserStatFunction {

    final FeudalCollectorHub owner;

    StrengthFunction(FeudalCollectorHub owner) {
        this.owner = owner;
    }

    @Override
    public int evaluate(User user) {
        Attributes strength = user.getStrength();
        boolean otherFlag = FeudalCollectorHub.isOtherFlagSet();
        // While the hub's other flag is cleared, a user with no strength attribute scores 0; this
        // reads a different flag from the speed and stamina functions.
        if (!otherFlag) {
            if (strength == null) {
                return 0;
            }
        }
        return strength.getLevel();
    }
}
