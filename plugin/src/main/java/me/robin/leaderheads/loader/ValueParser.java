package me.robin.leaderheads.loader;

import java.util.UUID;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.cache.PlayerCache;

/**
 * A player's skin for the heads: what the head manager's cache holds for the player, by UUID or else by
 * name; null when it holds none.
 */
public class ValueParser {

    public static Object parse(UUID uuid, String name) {
        PlayerCache cache = LeaderHeads.getInstance().getHeadManager().getProfileCache();
        // The UUID is tried first. The name is used only when that gives null and a name is given,
        // e.g. a null UUID with "Steve".
        Object value = uuid == null ? null : cache.getDataByUuid(uuid);
        return value != null || name == null ? value : cache.getDataByName(name);
    }

    /** A skin as it was stored: its text. */
    public static Object parse(String data) {
        return data;
    }
}
