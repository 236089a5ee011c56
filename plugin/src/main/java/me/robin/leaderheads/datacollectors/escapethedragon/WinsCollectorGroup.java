/*
 * Registers one wins board. Constructing the group creates a single WinsCollector keyed
 * escapethedragon_wins, with a scorer paired under that same key. It also exposes a static flag
 * through a getter and setter.
 */
package me.robin.leaderheads.datacollectors.escapethedragon;

import java.util.AbstractMap;
import java.util.Arrays;

import me.robin.leaderheads.objects.BoardType;

/**
 * The EscapeTheDragon plug-in's wins: one board, read from the players online.
 */
public class WinsCollectorGroup {

    private static boolean flag;

    public WinsCollectorGroup() {
        // The board's name and its scorer's entry key are the same string. The title "Wins" is
        // also the first display line, and the suffix " wins" follows each value.
        new WinsCollector(this, "escapethedragon_wins", "Wins", BoardType.DEFAULT, "", " wins", Arrays.asList("Wins", "#{rank} {name}", "{value}", ""),
                new AbstractMap.SimpleEntry<>("escapethedragon_wins", new WinsScorer(this)));
    }

    static boolean getFlag() {
        return flag;
    }

    static void setFlag(boolean value) {
        flag = value;
    }
}
