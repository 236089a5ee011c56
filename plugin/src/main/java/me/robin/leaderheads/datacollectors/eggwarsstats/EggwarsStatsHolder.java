package me.robin.leaderheads.datacollectors.eggwarsstats;

import java.util.AbstractMap;
import java.util.Arrays;

import me.robin.leaderheads.objects.BoardType;

/**
 * The Eggwars (me.wazup) boards: one per statistic of a player's Eggwars data, read from the players online.
 * The flags are installed by the collectors as they are made; while they are there, each reads its statistic.
 */
public class EggwarsStatsHolder {

    /**
     * Null until a collector installs the flags, so readers must allow for null.
     */
    private static int[] flags;

    /**
     * Ten boards. Stat keys such as player_exp keep their prefix, giving eggwars_player_exp.
     */
    public EggwarsStatsHolder() {
        add("blocks_broken", "Blocks Broken", new BlocksBrokenStat(this));
        add("coins", "Coins", new CoinsStat(this));
        add("deaths", "Deaths", new DeathsStat(this));
        add("eggs_broken", "Eggs Broken", new EggsBrokenStat(this));
        add("player_exp", "Exp", new ExpStat(this));
        add("kills", "Kills", new KillsStat(this));
        add("projectiles_hit", "Projectiles Hit", new ProjectilesHitStat(this));
        add("projectiles_launched", "Projectiles Launched", new ProjectilesLaunchedStat(this));
        add("player_rank", "Rank", new RankStat(this));
        add("wins", "Wins", new WinsStat(this));
    }

    /**
     * The key is eggwars_ plus the stat and the title is Eggwars plus the title, e.g.
     * eggwars_kills and "Eggwars Kills". The entry pairs the stat key with its getter.
     */
    private void add(String stat, String title, StatGetter value) {
        new StatCollector(this, "eggwars_" + stat, "Eggwars " + title, BoardType.DEFAULT, "", "",
                Arrays.asList(title, "#{rank} {name}", "{value}", ""), new AbstractMap.SimpleEntry<>(stat, value));
    }

    static int[] getFlags() {
        return flags;
    }

    static void setFlags(int[] value) {
        flags = value;
    }
}
