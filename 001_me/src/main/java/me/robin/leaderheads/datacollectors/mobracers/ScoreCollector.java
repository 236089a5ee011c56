package me.robin.leaderheads.datacollectors.mobracers;

import me.robin.leaderheads.stats.CourseStatCollector;
import me.winterguardian.mobracers.stats.CourseStats;

/**
 * Returns the course score; the requester expects an Integer here or it throws.
 */
class ScoreCollector implements CourseStatCollector {

    ScoreCollector(CourseCollectors CRR)
    {
        collectors = CRR;
    }

    @Override
    public Object collect(CourseStats cs)
    {
        return cs.getScore();
    }

    final CourseCollectors collectors;
}
