package me.robin.leaderheads.heads;

/**
 * The counter the menu's head task reads; while it is 0, a head is made and put in its page.
 */
public class HeadCounter {

    /**
     * Static and 0 at start, so heads are made until another value is set.
     */
    private static int count;

    public static int get() {
        return count;
    }

    public static void set(int value) {
        count = value;
    }
}
