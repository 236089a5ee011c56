package me.robin.leaderheads.database2;

import me.robin.leaderheads.datacollectors.CollectorConfig;

/**
 * The time span a board counts over.
 */
public enum BoardPeriod {
    DAY, WEEK, MONTH, ALLTIME;

    /**
     * Private and never assigned, so getCollectorConfigs returns null.
     */
    private static CollectorConfig[] collectorConfigs;

    /** The configs the refresh task reads; without them, only the timed boards of the name given are refreshed. */
    public static CollectorConfig[] getCollectorConfigs() {
        return collectorConfigs;
    }

    /** The period whose name matches, ignoring case; null when none does. */
    public static BoardPeriod fromName(String name) {
        for (BoardPeriod period : values()) {
            // toString gives the constant's name, so "week" and "Week" both match WEEK.
            if (period.toString().equalsIgnoreCase(name)) {
                return period;
            }
        }
        // A null name matches nothing and also gives null.
        return null;
    }
}
