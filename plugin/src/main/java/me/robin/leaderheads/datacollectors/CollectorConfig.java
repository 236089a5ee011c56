package me.robin.leaderheads.datacollectors;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.objects.BoardType;

/**
 * What every board has: a name, its players' values and the period they count over. The static members
 * are the switches the callers' control flow reads; they hold the values under which every caller takes
 * its plain path.
 */
public abstract class CollectorConfig {

    private static int counter;
    private static int current;
    private static boolean flag;
    private static String[] flags = new String[0];

    private final String name;

    protected CollectorConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Every player's value the board shows, highest first. */
    public abstract List<Map.Entry<?, Double>> getValues();

    /** Reads the players' values again. */
    public abstract void update();

    /** Marks the board to be read again: it is read at once. */
    public void setChanged(boolean changed) {
        if (changed) {
            update();
        }
    }

    public BoardPeriod getPeriod() {
        return BoardPeriod.ALLTIME;
    }

    /** The server a synced board is synced from; null for the boards of this server. */
    public String getServer() {
        return null;
    }

    public boolean isSynced() {
        return getServer() != null;
    }

    public static boolean isReady() {
        return true;
    }

    public static int getStatus() {
        return 0;
    }

    public static int getCounter() {
        return counter;
    }

    public static void setCounter(int value) {
        counter = value;
    }

    public static int getCurrent() {
        return current;
    }

    public static void setCurrent(int value) {
        current = value;
    }

    public static boolean getFlag() {
        return flag;
    }

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static String[] getFlags() {
        return flags;
    }

    public static void setFlags(String[] value) {
        flags = value;
    }

    public static boolean hasFlags() {
        return false;
    }

    public static int getMode() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static boolean isFlagged() {
        return true;
    }

    public static boolean isActive() {
        return true;
    }

    public static boolean isFlagSet() {
        return true;
    }

    public static int n() {
        return 1;
    }

    public static boolean verify() {
        return true;
    }

    public static boolean check() {
        return false;
    }

    public static int getFlowFlag() {
        return 0;
    }

    /** The name at a rank of the board, counted from 1; blank past its last rank. */
    public String getEntryName(int rank) {
        List<Map.Entry<?, Double>> values = getValues();
        return rank > 0 && rank <= values.size() ? DataCollector.getEntryName(values.get(rank - 1).getKey()) : "";
    }

    /** The value at a rank of the board, as boards show it; blank past its last rank. */
    public String getEntryValue(int rank) {
        List<Map.Entry<?, Double>> values = getValues();
        return rank > 0 && rank <= values.size() ? BoardType.DEFAULT.format(values.get(rank - 1).getValue()) : "";
    }
}
