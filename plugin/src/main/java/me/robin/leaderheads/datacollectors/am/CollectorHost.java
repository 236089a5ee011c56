package me.robin.leaderheads.datacollectors.am;

import java.util.AbstractMap;
import java.util.Arrays;

import me.robin.leaderheads.objects.BoardType;
import me.synapz.paintball.enums.StatType;

/**
 * The Paintball plug-in's statistics: one board per kind of statistic it keeps, read from the
 * players online.
 */
public class CollectorHost {

    public CollectorHost() {
        for (StatType type : StatType.values()) {
            String name = "paintball_" + type.name().toLowerCase();
            // A constant A_B gives the name paintball_a_b and the title "a b", which is also the
            // suffix.
            String title = type.name().toLowerCase().replace('_', ' ');
            new PlayerStatCollector(this, name, title, BoardType.DEFAULT, "", " " + title, Arrays.asList(title, "#{rank} {name}", "{value}", ""),
                    new AbstractMap.SimpleEntry<>(name, type));
        }
    }
}
