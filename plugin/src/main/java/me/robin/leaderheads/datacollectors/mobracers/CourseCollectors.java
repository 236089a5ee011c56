/*
 * Creates six MobRacers boards. Each wraps its collector in a requester under the board's own
 * name, and a per-board leaderboard is passed this owner. It also exposes a static flag through a
 * getter and setter.
 */
package me.robin.leaderheads.datacollectors.mobracers;

import java.util.AbstractMap;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.lookups.CourseStatsMapper;
import me.robin.leaderheads.objects.BoardType;

/**
 * The MobRacers plug-in's course statistics: one board per statistic, over every player the plug-in
 * knows, online or not.
 */
public class CourseCollectors {

    private static boolean flag;

    public CourseCollectors(LeaderHeads instance) {
        add(instance, "mobracers_collecteditems", "Collected items", new CollectedItemsCollector(this));
        add(instance, "mobracers_gamesplayed", "Games played", new GamesPlayedCollector(this));
        add(instance, "mobracers_passings", "Passings", new PassingsCollector(this));
        add(instance, "mobracers_points", "Points", new PointsCollector(this));
        add(instance, "mobracers_score", "Score", new ScoreCollector(this));
        add(instance, "mobracers_victories", "Victories", new VictoriesCollector(this));
    }

    private void add(LeaderHeads instance, String name, String title, CourseStatsMapper collector) {
        // The suffix is a space plus the lowercased title: "Collected items" gives " collected
        // items". The name is both the board's identifier and the key its collector is paired with
        // in the requester's entry.
        new CourseLeaderBoard(this, instance, name, new CourseStatsRequester(this, new AbstractMap.SimpleEntry<>(name, collector)), title,
                BoardType.DEFAULT, "", " " + title.toLowerCase(), title, "#{rank} {name}", "{value}", "");
    }

    static boolean getFlag() {
        return flag;
    }

    static void setFlag(boolean value) {
        flag = value;
    }
}
