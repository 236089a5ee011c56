/*
 * Callback interface that turns a MobRacers CourseStats into a value of any type.
 */
package me.robin.leaderheads.lookups;

import me.winterguardian.mobracers.stats.CourseStats;

public interface CourseStatsMapper
{
    Object map(CourseStats stats);
}
