package me.robin.leaderheads.utils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lower-case names of the players that no board shows.
 */
public class ExemptedPlayers {

    private static final Set<String> names = ConcurrentHashMap.newKeySet();

    public static void add(String name) {
        // Stored as given, while contains lower-cases its argument, so a name must be added in
        // lower case to match.
        names.add(name);
    }

    public static boolean contains(String name) {
        // A null name is never exempted.
        return name != null && names.contains(name.toLowerCase());
    }
}
