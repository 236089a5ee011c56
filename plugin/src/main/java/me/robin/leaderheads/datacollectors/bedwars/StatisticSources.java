/*
 * Builds seven BedWars boards, one call to board each. Every StatisticCollector gets this object
 * as its owner, a four-line sign text headed by its title, and an entry pairing the board name
 * with the value object that reads the statistic.
 */
package me.robin.leaderheads.datacollectors.bedwars;

import java.util.AbstractMap;
import java.util.Arrays;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;

/**
 * Registers a board for each statistic of BedwarsRel's newer versions, whose statistics stand in the
 * package io.github.bedwarsrel.statistics.
 */
public class StatisticSources
{

    private static String[] guard;

    public StatisticSources(LeaderHeads instance)
    {
        board("bedwars_kills", "BedWars Kills", " kills", new KillsValue(this));
        board("bedwars_deaths", "BedWars Deaths", " deaths", new DeathsValue(this));
        // The K/D board has an empty suffix, so its ratio is shown with no unit after it.
        board("bedwars_kd_ratio", "BedWars K/D", "", new KdRatioValue(this));
        board("bedwars_beds_destroyed", "BedWars Beds", " beds", new DestroyedBedsValue(this));
        board("bedwars_games_played", "BedWars Games", " games", new GamesValue(this));
        board("bedwars_losses", "BedWars Losses", " losses", new LosesValue(this));
        board("bedwars_score", "BedWars Score", " points", new ScoreValue(this));
    }

    private void board(String name, String title, String suffix, StatisticValue value)
    {
        new StatisticCollector(this, name, title, BoardType.DEFAULT, "", suffix, Arrays.asList(title, "#{rank} {name}", "{value}", ""),
                new AbstractMap.SimpleEntry<>(name, value));
    }

    /**
     * Replaces the guard array shared by the whole class, not by one instance.
     */
    static void setGuard(String[] value)
    {
        guard = value;
    }
}
