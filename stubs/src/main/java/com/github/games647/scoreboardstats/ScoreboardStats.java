// Stand-in for the ScoreboardStats plug-in's main class: it holds the database of PvP stats, null while disabled.
package com.github.games647.scoreboardstats;

import com.github.games647.scoreboardstats.pvpstats.Database;

import org.bukkit.plugin.java.JavaPlugin;

public class ScoreboardStats extends JavaPlugin {

    public Database statsDatabase = new Database();

    public Database getStatsDatabase() {
        return statsDatabase;
    }
}
