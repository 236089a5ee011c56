/*
 * Scores a Feudal user directly by the reputation value Feudal stores for them, with no null
 * handling.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.user.User;

class UserReputation implements UserValue {
    final FeudalManager manager;

    UserReputation(FeudalManager manager) {
        this.manager = manager;
    }

    @Override
    public int measure(User user) {
        return user.getReputation();
    }
}
