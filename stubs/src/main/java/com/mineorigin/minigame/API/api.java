// Stand-in for the Minigame plug-in's static statistics API: each statistic is a map of players' counts that a test sets.
package com.mineorigin.minigame.API;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class api {

    public static final Map<UUID, Integer> blocksPlaced = new ConcurrentHashMap<>();
    public static final Map<UUID, Integer> blocksBroken = new ConcurrentHashMap<>();
    public static final Map<UUID, Integer> kills = new ConcurrentHashMap<>();
    public static final Map<UUID, Integer> deaths = new ConcurrentHashMap<>();
    public static final Map<UUID, Integer> coins = new ConcurrentHashMap<>();
    public static final Map<UUID, Integer> souls = new ConcurrentHashMap<>();
    public static final Map<UUID, Integer> projectilesHit = new ConcurrentHashMap<>();
    public static final Map<UUID, Integer> projectilesLaunched = new ConcurrentHashMap<>();
    public static final Map<UUID, Integer> wins = new ConcurrentHashMap<>();

    /** A player with no count has 0. */
    private static int get(Map<UUID, Integer> counts, Player player) {
        Integer count = counts.get(player.getUniqueId());
        return count == null ? 0 : count;
    }

    public static int getBlocksPlaced(Player player) {
        return get(blocksPlaced, player);
    }

    public static int getBlocksBreaked(Player player) {
        return get(blocksBroken, player);
    }

    public static int getKills(Player player) {
        return get(kills, player);
    }

    public static int getDeaths(Player player) {
        return get(deaths, player);
    }

    public static int getCoins(Player player) {
        return get(coins, player);
    }

    public static int getSouls(Player player) {
        return get(souls, player);
    }

    public static int getProjectilesHit(Player player) {
        return get(projectilesHit, player);
    }

    public static int getProjectilesLaunched(Player player) {
        return get(projectilesLaunched, player);
    }

    public static int getWins(Player player) {
        return get(wins, player);
    }
}
