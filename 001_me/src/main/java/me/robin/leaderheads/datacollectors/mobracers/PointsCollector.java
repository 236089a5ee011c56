package me.robin.leaderheads.datacollectors.mobracers;

import me.robin.leaderheads.stats.CourseStatCollector;
import me.winterguardian.mobracers.stats.CourseStats;

/**
 * Returns course points; the requester expects an Integer here or it throws.
 */
class PointsCollector implements CourseStatCollector {

    PointsCollector(CourseCollectors CRR)
    {
        collectors = CRR;
    }

    @Override
    public Object collect(CourseStats cs)
    {
        return cs.getPoints();
    }

    final CourseCollectors collectors;
}
