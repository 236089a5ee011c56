// Stand-in for the Feudal plug-in's main class: its kingdoms and its users, as a test or the console sets them.
package us.forseth11.feudal.core;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import us.forseth11.feudal.kingdoms.Kingdom;
import us.forseth11.feudal.user.User;

public class Feudal {

    public static final List<Kingdom> kingdoms = new CopyOnWriteArrayList<>();
    /** The users by their player's UUID in string form. */
    public static final Map<String, User> users = new ConcurrentHashMap<>();

    public static List<Kingdom> getKingdoms() {
        return kingdoms;
    }

    public static User getUser(String uuid) {
        return users.get(uuid);
    }
}
