package me.robin.leaderheads.players;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.robin.leaderheads.database.PlayerInfo;
import me.robin.leaderheads.database2.TaskScheduler;

/**
 * The players the plug-in knows: every player who joined, by UUID, with the last name seen, which is
 * queued to be saved when it is new.
 */
public class PlayerRegistry {

    private static final Map<UUID, String> players = new ConcurrentHashMap<>();

    public static Set<UUID> getPlayers() {
        // A live key view, not a copy, so it follows later additions.
        return players.keySet();
    }

    public static void addPlayer(String name, UUID uuid) {
        // put returns the previous name, so a save is queued only for a new UUID or a changed
        // name. The name must not be null.
        if (!name.equals(players.put(uuid, name))) {
            TaskScheduler.addPlayer(new PlayerInfo(name, uuid));
        }
    }
}
