// Stand-in for a player's PvP stats in the ScoreboardStats plug-in: kills, deaths and mob kills.
package com.github.games647.scoreboardstats.pvpstats;

public class PlayerStats {

    private final int kills;
    private final int deaths;
    private final int mobkills;

    public PlayerStats(int kills, int deaths, int mobkills) {
        this.kills = kills;
        this.deaths = deaths;
        this.mobkills = mobkills;
    }

    public int getKills() {
        return kills;
    }

    public int getDeaths() {
        return deaths;
    }

    public int getMobkills() {
        return mobkills;
    }
}
