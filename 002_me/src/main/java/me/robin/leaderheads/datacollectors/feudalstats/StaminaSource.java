/*
 * Scores a user by the level of the stamina Attributes from getStamina(). A missing stamina
 * attribute scores 0 only while ReflectionHelper has no sentinel.
 */
package me.robin.leaderheads.datacollectors.feudalstats;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.attributes.Attributes;

class StaminaSource implements UserStatSource {
    final ReflectionHelper owner;

    StaminaSource(ReflectionHelper owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(User user) {
        boolean noSentinel = ReflectionHelper.getSentinel() == null;
        Attributes stam = user.getStamina();
        return noSentinel && stam == null ? 0 : stam.getLevel();
    }
}
