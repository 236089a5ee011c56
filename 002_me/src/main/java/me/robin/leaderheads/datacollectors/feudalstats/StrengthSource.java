/*
 * Scores a user by the level of the strength Attributes from getStrength(). A user lacking that
 * attribute scores 0 only while ReflectionHelper has no sentinel set.
 */
package me.robin.leaderheads.datacollectors.feudalstats;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;

class StrengthSource implements UserStatSource {
    final ReflectionHelper owner;

    StrengthSource(ReflectionHelper owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(User user) {
        boolean noSentinel = ReflectionHelper.getSentinel() == null;
        Attributes strength = user.getStrength();
        return noSentinel && strength == null ? 0 : strength.getLevel();
    }
}
