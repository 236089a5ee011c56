/*
 * Creates three ScoreboardStats boards (kills, deaths, mob kills). Each getter is built from this
 * provider, which holds the plug-in handle the getters use. A static string array is exposed
 * through a getter and setter.
 */
package me.robin.leaderheads.datacollectors.pvpstats;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import com.github.games647.scoreboardstats.ScoreboardStats;

import me.robin.leaderheads.objects.BoardType;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * ScoreboardStats' boards: the kills, deaths and mob kills of its PvP stats, read from the players online.
 */
public class PvpStatsProvider {

    private static String[] flags = new String[0];

    /**
     * Looked up once per provider during field initialization, before the constructor body creates
     * the getters.
     */
    final ScoreboardStats plugin = JavaPlugin.getPlugin(ScoreboardStats.class);

    public PvpStatsProvider() {
        // The LinkedHashMap keeps the boards in kills, deaths, mobkills order. Each key becomes a
        // name such as pvpstats_mobkills.
        Map<String, StatValueGetter> stats = new LinkedHashMap<>();
        stats.put("kills", new KillsStatGetter(this));
        stats.put("deaths", new DeathsStatGetter(this));
        stats.put("mobkills", new MobKillsStatGetter(this));
        for (Map.Entry<String, StatValueGetter> entry : stats.entrySet()) {
            String name = "pvpstats_" + entry.getKey();
            new PvpStatCollector(this, name, name, BoardType.DEFAULT, "", "", Arrays.asList(name, "#{rank} {name}", "{value}", ""), entry);
        }
    }

    static String[] getFlags() {
        return flags;
    }

    static void setFlags(String[] value) {
        flags = value;
    }
}
