// Stand-in for the MobRacers plug-in's per-course statistics of a player; only what the plug-in names.
package me.winterguardian.mobracers.stats;

public class CourseStats {
}
