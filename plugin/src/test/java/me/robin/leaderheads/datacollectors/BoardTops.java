package me.robin.leaderheads.datacollectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.robin.leaderheads.api.LeaderHeadsAPI;

/**
 * A board's top as the players named stand in it (the server of the tests has others online too).
 */
public final class BoardTops {

    private BoardTops() {
    }

    /** The entries of the named players, in the board's order, as "[name=value, ...]". */
    public static String of(String board, String... players) {
        List<Map.Entry<String, String>> shown = new ArrayList<>();
        for (Map.Entry<String, String> entry : LeaderHeadsAPI.getAllTimeTop(board)) {
            if (Arrays.asList(players).contains(entry.getKey())) {
                shown.add(entry);
            }
        }
        return shown.toString();
    }
}
