package me.robin.leaderheads.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.joda.time.DateTimeZone;

/**
 * Settings and helpers shared by the whole plug-in.
 */
public class LeaderHeadsUtils {

    /** Prints the stack traces that are otherwise swallowed. */
    public static boolean debug;

    /** The zone whose days, weeks and months the timed boards count in. */
    public static DateTimeZone timeZone = DateTimeZone.getDefault();

    /** The names of the registered statistics. */
    public static List<String> dataTypes = new CopyOnWriteArrayList<>();

    /** Sends the player the names of the statistics a sign can show. */
    public static void sendList(Player player) {
        for (String type : dataTypes) {
            // The § codes colour the prefix yellow, gray and aqua.
            player.sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7b- " + type);
        }
    }

    /** The text with its first letter upper case. */
    public static String uppercaseFirst(String text) {
        // Empty text comes back as it is; "kills" gives "Kills". Only the first character changes.
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /** Tells every player online and the console. */
    public static void announce(String message) {
        Bukkit.broadcastMessage(message);
    }

    /** The players online. */
    public static Collection<? extends Player> getPlayers() {
        return Bukkit.getOnlinePlayers();
    }

    /** The entries of the map, highest value first. */
    public static List<Map.Entry<?, Double>> sortMap(Map<?, Double> map) {
        List<Map.Entry<?, Double>> list = new ArrayList<>(map.entrySet());
        // Sorted by descending value. The sort is stable, so equal values keep the map's order. A
        // null value throws.
        Collections.sort(list, (a, b) -> b.getValue().compareTo(a.getValue()));
        return list;
    }
}
