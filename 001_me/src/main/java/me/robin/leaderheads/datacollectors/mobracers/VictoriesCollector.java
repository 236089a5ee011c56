package me.robin.leaderheads.datacollectors.mobracers;

import me.robin.leaderheads.stats.CourseStatCollector;
import me.winterguardian.mobracers.stats.CourseStats;

/**
 * Returns total victories; the requester casts this value to Integer before ranking.
 */
class VictoriesCollector implements CourseStatCollector {

    VictoriesCollector(CourseCollectors CRR)
    {
        collectors = CRR;
    }

    @Override
    public Object collect(CourseStats cs)
    {
        return cs.getTotalVictories();
    }

    final CourseCollectors collectors;
}
