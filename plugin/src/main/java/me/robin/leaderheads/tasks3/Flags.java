package me.robin.leaderheads.tasks3;

/**
 * The state the head updater reads; while it is not 0, every task waiting for a head gets it.
 */
public class Flags {

    /**
     * Starts at 1 and nothing here changes it, so updaters hand skins on.
     */
    private static int state = 1;

    public static int state() {
        return state;
    }
}
