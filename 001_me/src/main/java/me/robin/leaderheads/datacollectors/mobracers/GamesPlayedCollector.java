package me.robin.leaderheads.datacollectors.mobracers;

import me.robin.leaderheads.stats.CourseStatCollector;
import me.winterguardian.mobracers.stats.CourseStats;

/**
 * Returns games played; the requester casts this value to Integer before ranking.
 */
class GamesPlayedCollector implements CourseStatCollector {

    GamesPlayedCollector(CourseCollectors CRR)
    {
        collectors = CRR;
    }

    @Override
    public Object collect(CourseStats cs)
    {
        return cs.getTotalGamesPlayed();
    }

    final CourseCollectors collectors;
}
