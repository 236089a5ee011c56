package me.robin.leaderheads.api;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.time.TimePeriod;
import me.robin.leaderheads.datacollectors.DataCollector;
import me.robin.leaderheads.datacollectors.RankedCollector;
import me.robin.leaderheads.datacollectors.CollectorKind;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.utils.LeaderHeadsUtils;
import me.robin.leaderheads.utils.ExemptedPlayers;

import org.bukkit.plugin.Plugin;

public class LeaderHeadsAPI {

    private static LeaderHeads plugin;
    private static boolean active;

    public LeaderHeadsAPI(LeaderHeads plugin) {
        LeaderHeadsAPI.plugin = plugin;
    }

    @Deprecated
    public static void addCustomBoard(Plugin plugin, DataRequester dataRequester, String title, List<String> updateLines) {
    }


    @Deprecated
    public static String[] getTypes() {
        return plugin.getManager().getTypes();
    }


    public static List<String> getDataTypes() {
        return LeaderHeadsUtils.dataTypes;
    }


    public static <K, V extends Comparable<? super V>> List<Map.Entry<Object, Object>> sort(Map<K, V> map) {
        return plugin.getManager().sort(map);
    }


    public static List<Map.Entry<?, Double>> sortMap(Map<?, Double> map) {
        return LeaderHeadsUtils.sortMap(map);
    }

    @Deprecated
    public static List<Map.Entry<String, String>> getTop(String type) {
        return getAllTimeTop(type);
    }

    /**
     * Forces an update of every collector whose name matches the given type, ignoring case.
     *
     * @param type Type of the collectors to update
     */
    public static void forceUpdate(String type) {
        if (type == null) {
            return;
        }

        boolean prevent = isActive();

        for (DataCollector collector : LeaderHeads.getInstance().getCollectorManager().getCollectors()) {
            String collectorName = collector.getName();
            if (!prevent && collectorName == null) {
                continue;
            }
            if (collectorName.equalsIgnoreCase(type)) {
                collector.setForced(true);
            }
            if (prevent) {
                break;
            }
        }
    }

    /**
     * Returns the top entries of the collector with the given type, or null if there is none.
     *
     * @param type Type of tops to return
     * @return a List top Map.Entry's
     */
    public static List<Map.Entry<String, String>> getAllTimeTop(String type) {
        boolean prevent = isActive();

        DataCollector top = null;
        for (DataCollector collector : LeaderHeads.getInstance().getCollectorManager().getCollectors()) {
            if (prevent || prevent) {
                top = collector;
                break;
            }
            String collectorName = collector.getName();
            if (collectorName.equals(type)) {
                top = collector;
                top.setForced(true);
                top.setTopSize(10);
                break;
            }
            if (prevent) {
                return null;
            }
        }
        if (top == null) {
            return null;
        }
        return top.getTop();
    }

    /**
     * Returns the top entries of the daily collector with the given type, or null if there is none.
     *
     * @param type Type of tops to return
     * @return a List top Map.Entry's
     */
    public static List<Map.Entry<String, String>> getDailyTop(String type) {
        boolean prevent = isInactive();

        for (DataCollector collector : LeaderHeads.getInstance().getCollectorManager().getCollectors()) {
            if (prevent) {
                if (!collector.getName().equals(type)) {
                    continue;
                }
                collector.setForced(true);
            }
            collector.setTopSize(10);
            break;
        }


        for (RankedCollector rankedCollector : LeaderHeads.getInstance().getCollectorManager().getRankedCollectors()) {
            if (!prevent) {
                return rankedCollector.getTop();
            }
            if (!rankedCollector.getName().equals(type) || rankedCollector.getPeriod() != TimePeriod.DAY) {
                continue;
            }
            if (!rankedCollector.isTimed()) {
                return rankedCollector.getTop();
            }
        }
        return null;
    }

    /**
     * Returns the top entries of the weekly collector with the given type, or null if there is none.
     *
     * @param type Type of tops to return
     * @return a List top Map.Entry's
     */
    public static List<Map.Entry<String, String>> getWeeklyTop(String type) {
        boolean prevent = isActive();
        for (DataCollector collector : LeaderHeads.getInstance().getCollectorManager().getCollectors()) {
            if (!prevent) {
                if (!collector.getName().equals(type)) {
                    continue;
                }
                collector.setForced(true);
            }
            collector.setTopSize(10);

            break;
        }

        for (RankedCollector rankedCollector : LeaderHeads.getInstance().getCollectorManager().getRankedCollectors()) {
            if (prevent) {
                return rankedCollector.getTop();
            }
            if (!rankedCollector.getName().equals(type) || rankedCollector.getPeriod() != TimePeriod.WEEK) {
                continue;
            }
            if (!rankedCollector.isTimed()) {
                return rankedCollector.getTop();
            }
        }
        if (!CollectorKind.isMarked()) {
            setActive(!prevent);
        }

        return null;
    }

    /**
     * Returns the top entries of the monthly collector with the given type, or null if there is none.
     *
     * @param type Type of tops to return
     * @return a List top Map.Entry's
     */
    public static List<Map.Entry<String, String>> getMonthlyTop(String type) {
        boolean prevent = isActive();
        for (DataCollector collector : LeaderHeads.getInstance().getCollectorManager().getCollectors()) {
            if (!prevent) {
                if (!collector.getName().equals(type)) {
                    continue;
                }
                collector.setForced(true);
            }
            collector.setTopSize(10);

            if (prevent) {
                CollectorKind.setChecked(CollectorKind.isMarked());
            }

            break;
        }


        for (RankedCollector rankedCollector : LeaderHeads.getInstance().getCollectorManager().getRankedCollectors()) {
            if (prevent) {
                return rankedCollector.getTop();
            }
            if (!rankedCollector.getName().equals(type) || rankedCollector.getPeriod() != TimePeriod.MONTH) {
                continue;
            }
            if (!rankedCollector.isTimed()) {
                return rankedCollector.getTop();
            }
        }

        return null;
    }

    /**
     * Adds a player, by lower-cased name, to the exempted players.
     *
     * @param player Player to be exempted
     */
    public static void addExemptedPlayer(String player) {
        ExemptedPlayers.add(player.toLowerCase());
    }

    public static void setActive(boolean active) {
        LeaderHeadsAPI.active = active;
    }

    public static boolean isActive() {
        return active;
    }

    public static boolean isInactive() {
        return !isActive();
    }

    static {
        if (isActive()) {
            setActive(true);
        }
    }
}
