/*
 * Contract for deriving one integer user score, consumed by UserStatScoreCollector.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.user.User;

public interface UserStatFunction {
    int evaluate(User user);
}
