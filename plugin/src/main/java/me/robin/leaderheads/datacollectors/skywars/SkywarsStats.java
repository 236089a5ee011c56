package me.robin.leaderheads.datacollectors.skywars;

import java.util.AbstractMap;
import java.util.Arrays;

import me.robin.leaderheads.objects.BoardType;

/**
 * The Skywars (me.wazup) boards: one per counter of a player's Skywars data, read from the players online.
 * The name table is read by SkywarsCollector: while it is there, each collector reads its counter.
 */
public class SkywarsStats {

    /**
     * Empty, not null, until setNames replaces the whole table.
     */
    private static String[] names = new String[0];

    public SkywarsStats() {
        add("blocks_broken", "Blocks Broken", new BlocksBrokenStat(this));
        add("blocks_placed", "Blocks Placed", new BlocksPlacedStat(this));
        add("deaths", "Deaths", new DeathsStat(this));
        add("fishes_caught", "Fishes Caught", new FishesCaughtStat(this));
        add("items_crafted", "Items Crafted", new ItemsCraftedStat(this));
        add("items_enchanted", "Items Enchanted", new ItemsEnchantedStat(this));
        add("kills", "Kills", new KillsStat(this));
        add("player_exp", "Exp", new PlayerExpStat(this));
        add("player_rank", "Rank", new PlayerRankStat(this));
        add("projectiles_hit", "Projectiles Hit", new ProjectilesHitStat(this));
        add("projectiles_launched", "Projectiles Launched", new ProjectilesLaunchedStat(this));
        add("wins", "Wins", new WinsStat(this));
    }

    private void add(String stat, String title, SkywarsStat value) {
        // The key is skywars_ plus the stat and the title is Skywars plus the title, e.g.
        // skywars_fishes_caught and "Skywars Fishes Caught". The first line is the title alone.
        new SkywarsStatCollector(this, "skywars_" + stat, "Skywars " + title, BoardType.DEFAULT, "", "",
                Arrays.asList(title, "#{rank} {name}", "{value}", ""), new AbstractMap.SimpleEntry<>(stat, value));
    }

    static String[] names() {
        return names;
    }

    static void setNames(String[] value) {
        names = value;
    }
}
