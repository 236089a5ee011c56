// Stand-in for the ScoreboardStats plug-in's database of PvP stats: the stats of the players it has cached.
package com.github.games647.scoreboardstats.pvpstats;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class Database {

    public final Map<UUID, PlayerStats> cache = new ConcurrentHashMap<>();

    public PlayerStats getCachedStats(Player player) {
        return cache.get(player.getUniqueId());
    }
}
