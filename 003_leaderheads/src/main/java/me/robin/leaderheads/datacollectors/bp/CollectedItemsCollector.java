/*
 * Maps a player's CourseStats to the total number of items they collected, giving one value a
 * leaderboard requester can rank players by.
 */
package me.robin.leaderheads.datacollectors.bp;

import me.robin.leaderheads.lookups.CourseStatsMapper;
import me.winterguardian.mobracers.stats.CourseStats;

class CollectedItemsCollector implements CourseStatsMapper {

    /**
     * Link to the shared collector group, set once by the constructor.
     */
    final CourseStatsCollectors collectors;

    CollectedItemsCollector(CourseStatsCollectors collectors) {
        this.collectors = collectors;
    }

    @Override
    public Object map(CourseStats stats) {
        return stats.getTotalCollectedItems();
    }

}
