package me.robin.leaderheads.command;

/**
 * The guards the sign commands read; without them, the commands run.
 */
public class CommandGuard {

    /**
     * Private and never assigned, so blocked stays false and flag stays null.
     */
    private static boolean blocked;
    private static String flag;

    public static boolean isBlocked() {
        return blocked;
    }

    public static String getFlag() {
        return flag;
    }
}
