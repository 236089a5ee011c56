package me.robin.leaderheads.datacollectors;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A board's top as the API gives it, from names and values. */
public final class Tops {

    private Tops() {
    }

    /**
     * Arguments pair up as name, value, name, value. Both go through String.valueOf, so 3 and "3"
     * compare equal. An odd count throws at the last name.
     */
    public static List<Map.Entry<String, String>> top(Object... namesAndValues) {
        List<Map.Entry<String, String>> top = new ArrayList<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            top.add(new AbstractMap.SimpleEntry<>(String.valueOf(namesAndValues[i]), String.valueOf(namesAndValues[i + 1])));
        }
        return top;
    }
}
