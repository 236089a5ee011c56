/*
 * Supplies a player's course score as the ranked value; CourseStatsRequester casts what map
 * returns to Integer before sorting.
 */
package me.robin.leaderheads.datacollectors.mobracers;

import me.robin.leaderheads.lookups.CourseStatsMapper;
import me.winterguardian.mobracers.stats.CourseStats;

class ScoreCollector implements CourseStatsMapper {

    ScoreCollector(CourseCollectors collectors)
    {
        this.collectors = collectors;
    }

    @Override
    public Object map(CourseStats cs)
    {
        return cs.getScore();
    }

    final CourseCollectors collectors;
}
