package me.robin.leaderheads.datacollectors.bp;

/**
 * The hub this copy of the MobRacers statistics names; the boards are built by the fuller copy,
 * mobracers.CourseCollectors.
 */
class CourseStatsCollectors {

    private static String state;

    /**
     * Overwrites the one shared state on every call; null is stored as given.
     */
    static void setState(String value) {
        state = value;
    }
}
