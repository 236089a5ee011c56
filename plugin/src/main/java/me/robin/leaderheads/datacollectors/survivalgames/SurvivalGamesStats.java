package me.robin.leaderheads.datacollectors.survivalgames;

import java.util.AbstractMap;
import java.util.Arrays;

import me.robin.leaderheads.objects.BoardType;

/**
 * The SurvivalGames (me.wazup) boards: one per statistic of a player's SurvivalGames data, read from the
 * players online.
 */
public class SurvivalGamesStats {

    public SurvivalGamesStats() {
        add("coins", "Coins", new CoinsStat(this));
        add("deaths", "Deaths", new DeathsStat(this));
        add("games_played", "Games Played", new GamesPlayedStat(this));
        add("wins", "Wins", new WinsStat(this));
    }

    private void add(String stat, String title, SurvivalGamesStat value) {
        // Nothing keeps the collector here. For example, key "wins" with title "Wins" gives the
        // board "survivalgames_wins" titled "SurvivalGames Wins".
        new SurvivalGamesStatCollector(this, "survivalgames_" + stat, "SurvivalGames " + title, BoardType.DEFAULT, "", "",
                Arrays.asList(title, "#{rank} {name}", "{value}", ""), new AbstractMap.SimpleEntry<>(stat, value));
    }
}
