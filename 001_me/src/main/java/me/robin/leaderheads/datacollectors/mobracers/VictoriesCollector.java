/*
 * Reduces one player's course stats to their total victories for ranking; CourseStatsRequester
 * casts what map returns to Integer before sorting.
 */
package me.robin.leaderheads.datacollectors.mobracers;

import me.robin.leaderheads.lookups.CourseStatsMapper;
import me.winterguardian.mobracers.stats.CourseStats;

class VictoriesCollector implements CourseStatsMapper {

    VictoriesCollector(CourseCollectors collectors)
    {
        this.collectors = collectors;
    }

    @Override
    public Object map(CourseStats cs)
    {
        return cs.getTotalVictories();
    }

    final CourseCollectors collectors;
}
