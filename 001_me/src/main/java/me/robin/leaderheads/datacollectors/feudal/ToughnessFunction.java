/*
 * Scores a user by the level of their toughness attribute.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;

class ToughnessFunction implements UserStatFunction {

    final FeudalCollectorHub owner;

    ToughnessFunction(FeudalCollectorHub owner) {
        this.owner = owner;
    }

    @Override
    public int evaluate(User user) {
        Attributes toughness = user.getToughness();
        boolean otherFlag = FeudalCollectorHub.isOtherFlagSet();
        // While the hub's other flag is cleared, a user with no toughness attribute scores 0; this
        // reads a different flag from the speed and stamina functions.
        if (!otherFlag) {
            if (toughness == null) {
                return 0;
            }
        }
        return toughness.getLevel();
    }
}
