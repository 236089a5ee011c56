/*
 * Defines a callback that converts a CourseStats record into an arbitrary Object value.
 */
package me.robin.leaderheads.functions;

import me.winterguardian.mobracers.stats.CourseStats;

public interface StatsMapper {
    Object mapStats(CourseStats stats);
}
