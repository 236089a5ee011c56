// Stand-in for the mcMMO plug-in's experience API: each player's experience and level in each skill.
package com.gmail.nossr50.api;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.gmail.nossr50.api.exceptions.InvalidPlayerException;
import com.gmail.nossr50.api.exceptions.InvalidSkillException;
import com.gmail.nossr50.api.exceptions.McMMOPlayerNotFoundException;

import org.bukkit.entity.Player;

public final class ExperienceAPI {

    /** The players' experience by skill name; a skill not there is one this version of the plug-in lacks. */
    public static final Map<String, Map<UUID, Integer>> xp = new ConcurrentHashMap<>();
    /** The players' levels by skill name, alike. */
    public static final Map<String, Map<UUID, Integer>> levels = new ConcurrentHashMap<>();

    private ExperienceAPI() {
    }

    public static int getXP(Player player, String skill) {
        return read(xp, skill, player.getUniqueId(), new McMMOPlayerNotFoundException());
    }

    public static int getOfflineXP(UUID uuid, String skill) {
        return read(xp, skill, uuid, new InvalidPlayerException());
    }

    public static int getLevel(Player player, String skill) {
        return read(levels, skill, player.getUniqueId(), new McMMOPlayerNotFoundException());
    }

    public static int getLevelOffline(UUID uuid, String skill) {
        return read(levels, skill, uuid, new InvalidPlayerException());
    }

    private static int read(Map<String, Map<UUID, Integer>> values, String skill, UUID uuid, RuntimeException unknownPlayer) {
        Map<UUID, Integer> bySkill = values.get(skill);
        if (bySkill == null) {
            throw new InvalidSkillException();
        }
        Integer value = bySkill.get(uuid);
        if (value == null) {
            throw unknownPlayer;
        }
        return value;
    }
}
