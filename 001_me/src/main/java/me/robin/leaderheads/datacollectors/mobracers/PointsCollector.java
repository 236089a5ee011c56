/*
 * Supplies a player's course points as the value a board ranks; CourseStatsRequester casts what
 * map returns to Integer before sorting.
 */
package me.robin.leaderheads.datacollectors.mobracers;

import me.robin.leaderheads.lookups.CourseStatsMapper;
import me.winterguardian.mobracers.stats.CourseStats;

class PointsCollector implements CourseStatsMapper {

    PointsCollector(CourseCollectors collectors)
    {
        this.collectors = collectors;
    }

    @Override
    public Object map(CourseStats cs)
    {
        return cs.getPoints();
    }

    final CourseCollectors collectors;
}
