/*
 * Scores a user by the level of the speed Attributes from getSpeed(). A user with no speed
 * attribute scores 0 only while ReflectionHelper has no sentinel.
 */
package me.robin.leaderheads.datacollectors.feudalstats;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;

class SpeedSource implements UserStatSource {
    final ReflectionHelper owner;

    SpeedSource(ReflectionHelper owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(User user) {
        boolean sentinelSet = ReflectionHelper.getSentinel() != null;
        Attributes speed = user.getSpeed();
        return !sentinelSet && speed == null ? 0 : speed.getLevel();
    }
}
