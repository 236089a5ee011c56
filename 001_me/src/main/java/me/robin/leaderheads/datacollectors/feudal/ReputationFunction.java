/*
 * Scores a user by their Feudal reputation, returned unchanged as an int for the user leaderboard.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.user.User;

class ReputationFunction implements UserStatFunction {

    final FeudalCollectorHub owner;

    ReputationFunction(FeudalCollectorHub owner) {
        this.owner = owner;
    }

    @Override
    public int evaluate(User user) {
        return user.getReputation();
    }
}
