// Stand-in for the Paintball plug-in's folder of statistics files, one per player, kept in a map that a test fills.
package me.synapz.paintball.storage.files;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StatsFolder {

    public final Map<UUID, UUIDStatsFile> files = new ConcurrentHashMap<>();

    /** The player's file; a new one when there is none and create is true, else null. */
    public UUIDStatsFile getPlayerFile(UUID uuid, boolean create) {
        return create ? files.computeIfAbsent(uuid, id -> new UUIDStatsFile()) : files.get(uuid);
    }
}
