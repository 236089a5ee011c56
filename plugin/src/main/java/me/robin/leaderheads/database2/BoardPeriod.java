package me.robin.leaderheads.database2;

/**
 * The time span a board counts over.
 */
public enum BoardPeriod {
    DAY, WEEK, MONTH, ALLTIME;

    /** The period whose name matches, ignoring case; null when none does. */
    public static BoardPeriod fromName(String name) {
        for (BoardPeriod period : values()) {
            if (period.toString().equalsIgnoreCase(name)) {
                return period;
            }
        }
        return null;
    }
}
