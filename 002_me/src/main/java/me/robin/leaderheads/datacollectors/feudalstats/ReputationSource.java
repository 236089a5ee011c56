/*
 * Scores a user by their Feudal reputation, returned unchanged from User.getReputation() as the
 * int stat.
 */
package me.robin.leaderheads.datacollectors.feudalstats;

import us.forseth11.feudal.user.User;

class ReputationSource implements UserStatSource {
    final ReflectionHelper owner;

    ReputationSource(ReflectionHelper owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(User user) {
        return user.getReputation();
    }
}
