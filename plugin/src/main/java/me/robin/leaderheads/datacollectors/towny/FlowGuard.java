package me.robin.leaderheads.datacollectors.towny;

/**
 * The guard the Towny requesters read; unset on their plain path, where every town and nation is counted.
 */
class FlowGuard {

    /**
     * Null until set. It is static, so every requester reads the same value.
     */
    private static String value;

    static String get() {
        return value;
    }

    static void set(String newValue) {
        value = newValue;
    }
}
