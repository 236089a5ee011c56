/*
 * Reduces one player's course stats to a single ranked number, their total collected items;
 * CourseStatsRequester casts what map returns to Integer.
 */
package me.robin.leaderheads.datacollectors.mobracers;

import me.robin.leaderheads.lookups.CourseStatsMapper;
import me.winterguardian.mobracers.stats.CourseStats;

class CollectedItemsCollector implements CourseStatsMapper {

    CollectedItemsCollector(CourseCollectors collectors)
    {
        this.collectors = collectors;
    }

    @Override
    public Object map(CourseStats cs)
    {
        return cs.getTotalCollectedItems();
    }

    final CourseCollectors collectors;
}
