package me.robin.leaderheads.datacollectors.feudalstats;

import java.lang.reflect.Field;

import me.robin.leaderheads.datacollectors.feudal.FeudalManager;

/**
 * What this part's Feudal collectors read: the sentinel, unset on their plain path, and the kingdom's two
 * short fields. FeudalManager creates Feudal's boards.
 */
class ReflectionHelper {

    private static Object sentinel;

    /**
     * Same two fields FeudalManager uses: the first and second short fields of Kingdom. Fewer than
     * two throws when the helper is made.
     */
    private final Field shortField = FeudalManager.shortFields().get(0);
    private final Field shortFieldAlt = FeudalManager.shortFields().get(1);

    static Object getSentinel() {
        return sentinel;
    }

    /**
     * Stored as an Object. getSentinel returns the same reference, so a reader casts it back to
     * int[].
     */
    static void setSentinel(int[] value) {
        sentinel = value;
    }

    static Field findShortField(ReflectionHelper helper) {
        return helper.shortField;
    }

    static Field findShortFieldAlt(ReflectionHelper helper) {
        return helper.shortFieldAlt;
    }
}
