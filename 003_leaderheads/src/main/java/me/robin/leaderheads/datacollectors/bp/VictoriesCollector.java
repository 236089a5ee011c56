/*
 * Maps a player's CourseStats to their total number of victories, giving one value a leaderboard
 * requester can rank players by.
 */
package me.robin.leaderheads.datacollectors.bp;

import me.robin.leaderheads.lookups.CourseStatsMapper;
import me.winterguardian.mobracers.stats.CourseStats;

class VictoriesCollector implements CourseStatsMapper {

    /**
     * Link to the shared collector group, set once by the constructor.
     */
    final CourseStatsCollectors collectors;

    VictoriesCollector(CourseStatsCollectors collectors) {
        this.collectors = collectors;
    }

    @Override
    public Object map(CourseStats stats) {
        return stats.getTotalVictories();
    }

}
