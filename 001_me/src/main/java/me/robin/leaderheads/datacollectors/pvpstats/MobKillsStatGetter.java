package me.robin.leaderheads.datacollectors.pvpstats;

import com.github.games647.scoreboardstats.pvpstats.PlayerStats;

/**
 * A StatValueGetter that follows Mob Kills stats from Scoreboard-Stats (PvpStats)
 */
class MobKillsStatGetter implements StatValueGetter {

    final PvpStatsProvider owner;

    MobKillsStatGetter(PvpStatsProvider owner) {
        this.owner = owner;
    }

    @Override
    public int score(PlayerStats stats) {
        return stats.getMobkills();
    }
}
