package me.robin.leaderheads.datacollectors.feudal;

import java.lang.reflect.Field;

/**
 * What this part's Feudal collectors read: the switches of their plain path and the kingdom's two short
 * fields. FeudalManager creates Feudal's boards.
 */
class FeudalCollectorHub {

    private static boolean flag = true;

    /**
     * Takes Kingdom's first two short fields from shortFields. With fewer than two, get throws
     * IndexOutOfBoundsException when the hub is made. Each field runs its own scan.
     */
    private final Field shortField = FeudalManager.shortFields().get(0);
    private final Field otherShortField = FeudalManager.shortFields().get(1);

    static boolean isFlagSet() {
        return flag;
    }

    static void setFlag(boolean value) {
        flag = value;
    }

    static boolean isOtherFlagSet() {
        return false;
    }

    static Field getShortField(FeudalCollectorHub hub) {
        return hub.shortField;
    }

    static Field getOtherShortField(FeudalCollectorHub hub) {
        return hub.otherShortField;
    }
}
