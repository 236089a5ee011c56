/*
 * Creates seven Minigame boards, one per statistic source. Each goes through the shared add
 * helper, which pairs the source with the board's name. A static flag is exposed through a getter
 * and setter.
 */
package me.robin.leaderheads.datacollectors.playerstats;

import java.util.AbstractMap;
import java.util.Arrays;

import me.robin.leaderheads.objects.BoardType;

/**
 * The Minigame plug-in's statistics: one board per statistic, read from the players online.
 */
public class PlayerStatsHook {

    private static boolean flag;

    public PlayerStatsHook() {
        add("minigame_blocksbroken", "Blocks broken", new BlocksBrokenCollector(this));
        add("minigame_blocksplaced", "Blocks placed", new BlocksPlacedCollector(this));
        add("minigame_coins", "Coins", new CoinsCollector(this));
        add("minigame_deaths", "Deaths", new DeathsCollector(this));
        add("minigame_kills", "Kills", new KillsCollector(this));
        add("minigame_projectileshit", "Projectiles hit", new ProjectilesHitCollector(this));
        add("minigame_souls", "Souls", new SoulsCollector(this));
    }

    private void add(String name, String title, StatSource source) {
        // The title is the first display line, and the suffix is a space plus the lowercased
        // title, so "Projectiles hit" ends each value with " projectiles hit". The entry key
        // equals the board name.
        new EntryScoreCollector(this, name, title, BoardType.DEFAULT, "", " " + title.toLowerCase(), Arrays.asList(title, "#{rank} {name}", "{value}", ""),
                new AbstractMap.SimpleEntry<>(name, source));
    }

    static boolean getFlag() {
        return flag;
    }

    static void setFlag(boolean value) {
        flag = value;
    }
}
