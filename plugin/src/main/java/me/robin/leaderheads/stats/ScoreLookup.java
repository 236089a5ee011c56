package me.robin.leaderheads.stats;

/**
 * The score of a player the cache does not hold; this server keeps no other, so it is 0, which the cache
 * does not store.
 */
public class ScoreLookup {

    public static int lookup(Object uuidOrName) {
        // 0 for any argument, null included.
        return 0;
    }
}
