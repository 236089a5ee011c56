package me.robin.leaderheads.reset;

/**
 * The marker the reset task reads; without one, each period's boards are reset at the end of the period.
 */
public class SignRefresher {

    /**
     * Null unless set; while null, every period's boards reset at its end.
     */
    private static String marker;

    public static String getMarker() {
        return marker;
    }
}
