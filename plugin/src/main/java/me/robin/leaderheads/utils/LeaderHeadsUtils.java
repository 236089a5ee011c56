package me.robin.leaderheads.utils;

/**
 * Settings and helpers shared by the whole plug-in.
 */
public class LeaderHeadsUtils {

    /** Prints the stack traces that are otherwise swallowed. */
    public static boolean debug;
}
