package me.robin.leaderheads.database2;

import java.util.UUID;

import org.bukkit.Bukkit;

/**
 * Finds the name of a player the server knows by UUID.
 */
public class NameLookup {

    /**
     * Null for a null UUID, and when the server knows no name for it.
     */
    public static String lookupName(UUID uuid) {
        return uuid == null ? null : Bukkit.getOfflinePlayer(uuid).getName();
    }
}
