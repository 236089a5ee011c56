/*
 * Builds eighteen EggWars boards, one call to board each, which hands a CustomEggWarsCollector the
 * board's name, title, suffix, a four-line sign text and the function that turns a player's data
 * into its value. Kills, eggs, games played and assists each get a solo, a team and a combined
 * board.
 */
package me.robin.leaderheads.datacollectors.ai;

import java.util.AbstractMap;
import java.util.Arrays;

import me.robin.leaderheads.objects.BoardType;

/**
 * Registers a board for each EggWars statistic: solo, team, and both added up.
 */
public class EggWarsStats {

    /**
     * Coins and shots get one board each, and wins and deaths get solo and team boards but no
     * combined one.
     */
    public EggWarsStats() {
        board("eggwars2_coins", "EggWars Coins", " coins", new CoinsScore());
        board("eggwars2_shots", "EggWars Shots", " shots", new ShotsScore());
        board("eggwars2_kills", "EggWars Kills", " kills", new SoloAndTeamKillsScore());
        board("eggwars2_solo_kills", "EggWars Solo Kills", " kills", new SoloKillsScore());
        board("eggwars2_team_kills", "EggWars Team Kills", " kills", new TeamKillsScore());
        board("eggwars2_solo_wins", "EggWars Solo Wins", " wins", new SoloWinsScore());
        board("eggwars2_team_wins", "EggWars Team Wins", " wins", new TeamWinsScore());
        board("eggwars2_solo_deaths", "EggWars Solo Deaths", " deaths", new SoloDeathsScore());
        board("eggwars2_team_deaths", "EggWars Team Deaths", " deaths", new TeamDeathsScore());
        board("eggwars2_eggs", "EggWars Eggs", " eggs", new SoloAndTeamEggsScore());
        board("eggwars2_solo_eggs", "EggWars Solo Eggs", " eggs", new SoloEggsScore());
        board("eggwars2_team_eggs", "EggWars Team Eggs", " eggs", new TeamEggsScore());
        board("eggwars2_games_played", "EggWars Games", " games", new SoloAndTeamPlayedScore());
        board("eggwars2_solo_games_played", "EggWars Solo Games", " games", new SoloPlayedScore());
        board("eggwars2_team_games_played", "EggWars Team Games", " games", new TeamPlayedScore());
        board("eggwars2_assists", "EggWars Assists", " assists", new SoloAndTeamAssistsScore());
        board("eggwars2_solo_assists", "EggWars Solo Assists", " assists", new SoloAssistsScore());
        board("eggwars2_team_assists", "EggWars Team Assists", " assists", new TeamAssistsScore());
    }

    /**
     * The sign text starts with the title. The entry pairs the board's own name with its function,
     * so the two always match.
     */
    private void board(String name, String title, String suffix, PlayerStatFunction function) {
        new CustomEggWarsCollector(name, title, BoardType.DEFAULT, "", suffix, Arrays.asList(title, "#{rank} {name}", "{value}", ""),
                new AbstractMap.SimpleEntry<>(name, function));
    }
}
