package me.robin.leaderheads.database;

import java.util.UUID;

/**
 * A player's name and UUID, waiting to be saved.
 */
public class PlayerInfo {

    private final String name;
    private final UUID uuid;

    /**
     * Both values are stored as given, null included.
     */
    public PlayerInfo(String name, UUID uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public UUID getUuid() {
        return uuid;
    }
}
