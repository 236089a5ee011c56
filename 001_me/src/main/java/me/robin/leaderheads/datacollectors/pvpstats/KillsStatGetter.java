package me.robin.leaderheads.datacollectors.pvpstats;

import com.github.games647.scoreboardstats.pvpstats.PlayerStats;

/**
 * A StatValueGetter that follows Kills stats from Scoreboard-Stats (PvpStats)
 */
class KillsStatGetter implements StatValueGetter {

    final PvpStatsProvider owner;

    KillsStatGetter(PvpStatsProvider owner) {
        this.owner = owner;
    }

    @Override
    public int score(PlayerStats stats) {
        return stats.getKills();
    }
}
