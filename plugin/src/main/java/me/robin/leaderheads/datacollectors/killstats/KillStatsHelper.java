package me.robin.leaderheads.datacollectors.killstats;

import java.util.HashMap;
import java.util.Map;

/**
 * What the KillStats requesters read: the filter, unset on their plain path, and a copy of one of the
 * plug-in's tables to add their own values to.
 */
class KillStatsHelper {

    private static String filter;

    static String getFilter() {
        return filter;
    }

    static Map<Object, Object> convertMap(Map<String, ?> map) {
        // A new HashMap each call, so values added to it leave the plug-in's table unchanged.
        return new HashMap<Object, Object>(map);
    }
}
