// Stand-in for the SkyGiants plug-in's statistics API: whether it keeps a database, and each player's counts, which a
// test or the console sets.
package com.andrei1058.skygiants.api;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class StatsAPI {

    private static final StatsAPI instance = new StatsAPI();

    /** Whether the plug-in keeps its statistics in a database. */
    public boolean database = true;

    /** Each player's counts, by UUID. */
    public final Map<UUID, Stats> players = new ConcurrentHashMap<>();

    public static StatsAPI getInstance() {
        return instance;
    }

    public boolean hasDatabase() {
        return database;
    }

    public Integer getBeastsSlain(Player player) {
        return stats(player).beastsSlain;
    }

    public Integer getDeaths(Player player) {
        return stats(player).deaths;
    }

    public Integer getGamesPlayed(Player player) {
        return stats(player).gamesPlayed;
    }

    public Integer getKills(Player player) {
        return stats(player).kills;
    }

    public Integer getRampages(Player player) {
        return stats(player).rampages;
    }

    public Integer getShutdowns(Player player) {
        return stats(player).shutdowns;
    }

    public Integer getVictories(Player player) {
        return stats(player).victories;
    }

    /** A player seen for the first time starts with nothing counted. */
    private Stats stats(Player player) {
        return players.computeIfAbsent(player.getUniqueId(), uuid -> new Stats());
    }

    public static class Stats {

        public int beastsSlain;
        public int deaths;
        public int gamesPlayed;
        public int kills;
        public int rampages;
        public int shutdowns;
        public int victories;
    }
}
