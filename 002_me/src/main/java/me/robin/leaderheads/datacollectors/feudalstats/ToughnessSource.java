/*
 * Scores a user by the level of the toughness Attributes from getToughness(). A missing attribute
 * scores 0 only while ReflectionHelper has no sentinel.
 */
package me.robin.leaderheads.datacollectors.feudalstats;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;

class ToughnessSource implements UserStatSource {
    final ReflectionHelper owner;

    ToughnessSource(ReflectionHelper owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(User user) {
        Attributes toughness = user.getToughness();
        return ReflectionHelper.getSentinel() == null && toughness == null ? 0 : toughness.getLevel();
    }
}
