/*
 * Maps a player's CourseStats to their total number of passings, giving one value a leaderboard
 * requester can rank players by.
 */
package me.robin.leaderheads.datacollectors.bp;

import me.robin.leaderheads.lookups.CourseStatsMapper;
import me.winterguardian.mobracers.stats.CourseStats;

class PassingsCollector implements CourseStatsMapper {

    /**
     * Link to the shared collector group, set once by the constructor.
     */
    final CourseStatsCollectors collectors;

    PassingsCollector(CourseStatsCollectors collectors) {
        this.collectors = collectors;
    }

    @Override
    public Object map(CourseStats stats) {
        return stats.getTotalPassings();
    }

}
