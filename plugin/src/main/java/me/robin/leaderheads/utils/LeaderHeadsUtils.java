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

    /** The players online. */
    public static Collection<? extends Player> getPlayers() {
        return Bukkit.getOnlinePlayers();
    }

    /** The entries of the map, highest value first. */
    public static List<Map.Entry<?, Double>> sortMap(Map<?, Double> map) {
        List<Map.Entry<?, Double>> list = new ArrayList<>(map.entrySet());
        Collections.sort(list, (a, b) -> b.getValue().compareTo(a.getValue()));
        return list;
    }
}
