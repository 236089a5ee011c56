package me.robin.leaderheads.storage2;

/**
 * Whether the plug-in is being disabled, when queued database work is no longer handed on.
 */
public class RunState {

    /**
     * volatile, so a change made on one thread is seen by tasks on other threads.
     */
    private static volatile boolean disabling;

    public static boolean isDisabling() {
        return disabling;
    }

    public static void setDisabling(boolean value) {
        disabling = value;
    }
}
