/*
 * Reduces one player's course stats to their total games played, the number a board ranks; the
 * requester casts this result to Integer.
 */
package me.robin.leaderheads.datacollectors.mobracers;

import me.robin.leaderheads.lookups.CourseStatsMapper;
import me.winterguardian.mobracers.stats.CourseStats;

class GamesPlayedCollector implements CourseStatsMapper {

    GamesPlayedCollector(CourseCollectors collectors)
    {
        this.collectors = collectors;
    }

    @Override
    public Object map(CourseStats cs)
    {
        return cs.getTotalGamesPlayed();
    }

    final CourseCollectors collectors;
}
