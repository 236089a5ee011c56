package me.robin.leaderheads.datacollectors.mcmmo;

import com.gmail.nossr50.datatypes.skills.SkillType;

/**
 * The names of mcMMO's skills, read by this part's mcMMO collectors. McmmoBoardFactory creates mcMMO's
 * boards.
 */
class SkillNameRegistry {

    static String[] names() {
        // One name per skill, in SkillType's declaration order. values() returns a fresh array
        // each time.
        SkillType[] skills = SkillType.values();
        String[] names = new String[skills.length];
        for (int i = 0; i < skills.length; i++) {
            names[i] = skills[i].getName();
        }
        return names;
    }
}
