package me.robin.leaderheads.datacollectors.pvpstats;

import com.github.games647.scoreboardstats.pvpstats.PlayerStats;

/**
 * One statistic of a player's PvP stats.
 */
interface StatValueGetter {
    /**
     * The chosen statistic of the stats given, as an int.
     */
    int score(PlayerStats stats);
}
