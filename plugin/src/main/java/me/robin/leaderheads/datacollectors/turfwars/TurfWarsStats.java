/*
 * Creates four TurfWars boards. Each collector is wrapped in a requester under the board's name
 * and passed to a leaderboard owned by this object. A static int array is exposed through a getter
 * and setter.
 */
package me.robin.leaderheads.datacollectors.turfwars;

import java.util.AbstractMap;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.lookups.UuidMapper;
import me.robin.leaderheads.objects.BoardType;

/**
 * The TurfWars plug-in's statistics: one board per statistic, over every player the plug-in knows.
 */
public class TurfWarsStats {

    /**
     * Null until setFlags is called.
     */
    private static int[] flags;

    public TurfWarsStats(LeaderHeads instance) {
        add(instance, "turfwars_kills", "Kills", new TurfWarsKillsCollector(this));
        add(instance, "turfwars_losses", "Losses", new TurfWarsLossesCollector(this));
        add(instance, "turfwars_money", "Money", new TurfWarsMoneyCollector(this));
        add(instance, "turfwars_wins", "Wins", new TurfWarsWinsCollector(this));
    }

    private void add(LeaderHeads instance, String name, String title, UuidMapper source) {
        // The suffix is a space plus the lowercased title: "Money" gives " money". The name keys
        // the entry that pairs it with its source.
        new TurfWarsLeaderBoard(this, instance, name, new LeaderboardRequester(this, new AbstractMap.SimpleEntry<>(name, source)), title,
                BoardType.DEFAULT, "", " " + title.toLowerCase(), title, "#{rank} {name}", "{value}", "");
    }

    static int[] getFlags() {
        return flags;
    }

    static void setFlags(int[] value) {
        flags = value;
    }
}
