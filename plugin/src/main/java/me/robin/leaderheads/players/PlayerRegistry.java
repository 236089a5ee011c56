package me.robin.leaderheads.players;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The players the plug-in knows: every player who joined, by UUID, with the last name seen.
 */
public class PlayerRegistry {

    private static final Map<UUID, String> players = new ConcurrentHashMap<>();

    public static Set<UUID> getPlayers() {
        return players.keySet();
    }

    public static void addPlayer(String name, UUID uuid) {
        players.put(uuid, name);
    }
}
