// Stand-in for the KillStats plug-in's main class: its players' statistics and its tables of kills, ratios and streaks.
package com.gmail.dejayyy.killStats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.plugin.java.JavaPlugin;

public class ksMain extends JavaPlugin {

    /** The plug-in once enabled; its tables are read through it. */
    public static ksMain api;

    /** The players' statistics as stored, by the key they are stored under. */
    public final Map<String, PlayerStats> sqlInfo = new ConcurrentHashMap<>();
    /** The tables by player name. */
    public final Map<String, Integer> killsMap = new ConcurrentHashMap<>();
    public final Map<String, Double> ratioMap = new ConcurrentHashMap<>();
    public final Map<String, Integer> streakMap = new ConcurrentHashMap<>();

    @Override
    public void onEnable() {
        api = this;
    }
}
