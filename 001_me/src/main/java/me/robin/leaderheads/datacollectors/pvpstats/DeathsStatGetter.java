package me.robin.leaderheads.datacollectors.pvpstats;

import com.github.games647.scoreboardstats.pvpstats.PlayerStats;

/**
 * A StatValueGetter that follows Deaths stats from Scoreboard-Stats (PvpStats)
 */
class DeathsStatGetter implements StatValueGetter {

    final PvpStatsProvider owner;

    DeathsStatGetter(PvpStatsProvider owner) {
        this.owner = owner;
    }

    @Override
    public int score(PlayerStats stats) {
        return stats.getDeaths();
    }
}
