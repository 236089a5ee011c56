// Stand-in for the mcMMO plug-in's skills.
package com.gmail.nossr50.datatypes.skills;

public enum SkillType {
    MINING, WOODCUTTING, FISHING;

    /** The skill's name as the API takes it, e.g. Mining. */
    public String getName() {
        return name().charAt(0) + name().substring(1).toLowerCase();
    }
}
