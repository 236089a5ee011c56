package me.robin.leaderheads.tasks;

/**
 * The flag the day-change task reads; while it is off, a new day hands on the daily update.
 */
public class Flag {

    /**
     * Static and false at start, so a new day hands on the daily update until it is set.
     */
    private static boolean flag;

    public static boolean get() {
        return flag;
    }

    public static void set(boolean value) {
        flag = value;
    }
}
