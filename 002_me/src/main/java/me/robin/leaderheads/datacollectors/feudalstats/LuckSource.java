/*
 * Scores a user by the level of the luck Attributes from getLuck(). A missing attribute yields 0
 * only while ReflectionHelper has no sentinel.
 */
package me.robin.leaderheads.datacollectors.feudalstats;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;

class LuckSource implements UserStatSource {
    final ReflectionHelper owner;

    LuckSource(ReflectionHelper owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(User user) {
        boolean noSentinel = ReflectionHelper.getSentinel() == null;
        Attributes luck = user.getLuck();
        return noSentinel && luck == null ? 0 : luck.getLevel();
    }
}
