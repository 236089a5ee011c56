/*
 * Scores a Feudal user by their profession's level, returning 0 when the user has no profession,
 * so they rank as level zero.
 */
package me.robin.leaderheads.datacollectors.feudal;

import us.forseth11.feudal.user.User;
import us.forseth11.feudal.user.classes.Profession;

class ProfessionLevel implements UserValue {
    final FeudalManager manager;

    ProfessionLevel(FeudalManager manager) {
        this.manager = manager;
    }

    @Override
    public int measure(User user) {
        Profession profession = user.getProfession();
        if (profession == null) return 0;
        return profession.getLevel();
    }
}
