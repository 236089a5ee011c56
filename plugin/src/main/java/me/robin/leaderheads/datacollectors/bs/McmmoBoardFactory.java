/*
 * Builds two boards per mcMMO skill, a level board and an experience board, and passes each board
 * the skill itself.
 */
package me.robin.leaderheads.datacollectors.bs;

import java.util.Arrays;

import com.gmail.nossr50.datatypes.skills.SkillType;

import me.robin.leaderheads.objects.BoardType;

/**
 * mcMMO's boards: each skill's level and experience, of every player the plug-in knows.
 */
public class McmmoBoardFactory {

    public McmmoBoardFactory() {
        for (SkillType skill : SkillType.values()) {
            // Names come from the lower-cased skill name: a skill named Mining gives mcmmo_mining
            // and mcmmo_mining_xp, titled Mining and Mining XP.
            String name = "mcmmo_" + skill.getName().toLowerCase();
            new LevelCollector(this, name, skill.getName(), BoardType.DEFAULT, "", "", Arrays.asList(skill.getName(), "#{rank} {name}", "{value}", ""), skill);
            new ExperienceCollector(this, name + "_xp", skill.getName() + " XP", BoardType.DEFAULT, "", "", Arrays.asList(skill.getName() + " XP", "#{rank} {name}", "{value}", ""), skill);
        }
    }
}
