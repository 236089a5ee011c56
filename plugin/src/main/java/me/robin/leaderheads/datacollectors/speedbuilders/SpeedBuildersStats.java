/*
 * Creates one SpeedBuilders board for each StatsType constant. Each collector is paired with its
 * type under the board name and reads through the plug-in instance held by this owner. A static
 * CollectorConfig array is exposed through a getter and setter.
 */
package me.robin.leaderheads.datacollectors.speedbuilders;

import java.util.AbstractMap;
import java.util.Arrays;

import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.BoardType;

import net.playfriik.speedbuilders.SpeedBuilders;
import net.playfriik.speedbuilders.StatsType;

/**
 * The SpeedBuilders plug-in's statistics: one board per kind of statistic it keeps, read from the
 * players online.
 */
public class SpeedBuildersStats {

    /**
     * Null until setKinds is called; kinds() returns null before that.
     */
    private static CollectorConfig[] kinds;

    private final SpeedBuilders stats = SpeedBuilders.getInstance();

    public SpeedBuildersStats() {
        // values() returns the constants in declaration order, so boards are created in that
        // order.
        for (StatsType type : StatsType.values()) {
            String name = "speedbuilders_" + type.name().toLowerCase();
            // For a constant named GAMES_WON, this gives the name speedbuilders_games_won, the
            // title "games won" and the suffix " games won".
            String title = type.name().toLowerCase().replace('_', ' ');
            new SpeedBuildersCollector(this, name, title, BoardType.DEFAULT, "", " " + title, Arrays.asList(title, "#{rank} {name}", "{value}", ""),
                    new AbstractMap.SimpleEntry<>(name, type));
        }
    }

    static CollectorConfig[] kinds() {
        return kinds;
    }

    static void setKinds(CollectorConfig[] value) {
        kinds = value;
    }

    static SpeedBuilders statsOf(SpeedBuildersStats owner) {
        return owner.stats;
    }
}
