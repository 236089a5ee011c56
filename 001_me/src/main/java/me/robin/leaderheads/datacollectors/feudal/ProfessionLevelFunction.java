/*
 * Scores a user by their profession level.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.classes.Profession;

class ProfessionLevelFunction implements UserStatFunction {

    final FeudalCollectorHub owner;

    ProfessionLevelFunction(FeudalCollectorHub owner) {
        this.owner = owner;
    }

    @Override
    public int evaluate(User user) {
        boolean flag = FeudalCollectorHub.isFlagSet();
        Profession profession = user.getProfession();
        // Only while the hub flag is set does a user with no profession score 0;
        // KingdomScoreCollector can invert that flag after each kingdom request.
        if (flag) {
            if (profession == null) {
                return 0;
            }
        }
        return profession.getLevel();
    }
}
