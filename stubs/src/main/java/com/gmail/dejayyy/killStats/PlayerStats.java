// Stand-in for the statistics the KillStats plug-in holds of a player: kills, deaths and the current streak.
package com.gmail.dejayyy.killStats;

public class PlayerStats {

    private final int kills;
    private final int deaths;
    private final int streak;

    public PlayerStats(int kills, int deaths, int streak) {
        this.kills = kills;
        this.deaths = deaths;
        this.streak = streak;
    }

    public int getKills() {
        return kills;
    }

    /** Kills per death; the kills themselves while there is no death. */
    public double getRatio() {
        return deaths == 0 ? kills : (double) kills / deaths;
    }

    public int getStreak() {
        return streak;
    }
}
