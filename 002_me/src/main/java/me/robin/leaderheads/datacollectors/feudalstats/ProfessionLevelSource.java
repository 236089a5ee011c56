/*
 * Scores a user by the level of their current Profession. A user without a profession scores 0
 * only while ReflectionHelper has no sentinel set.
 */
package me.robin.leaderheads.datacollectors.feudalstats;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.classes.Profession;

class ProfessionLevelSource implements UserStatSource {
    final ReflectionHelper owner;

    ProfessionLevelSource(ReflectionHelper owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(User user) {
        boolean sentinelSet = ReflectionHelper.getSentinel() != null;
        Profession prof = user.getProfession();
        return !sentinelSet && prof == null ? 0 : prof.getLevel();
    }
}
