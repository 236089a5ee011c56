package me.robin.leaderheads.datacollectors.ai;

import java.util.AbstractMap;
import java.util.Arrays;

import me.robin.leaderheads.objects.BoardType;

/**
 * Registers a board for each EggWars statistic: solo, team, and both added up.
 */
public class EggWarsStats {

    public EggWarsStats() {
        board("eggwars_coins", "EggWars Coins", " coins", new CoinsScore());
        board("eggwars_shots", "EggWars Shots", " shots", new ShotsScore());
        board("eggwars_kills", "EggWars Kills", " kills", new SoloAndTeamKillsScore());
        board("eggwars_solo_kills", "EggWars Solo Kills", " kills", new SoloKillsScore());
        board("eggwars_team_kills", "EggWars Team Kills", " kills", new TeamKillsScore());
        board("eggwars_solo_wins", "EggWars Solo Wins", " wins", new SoloWinsScore());
        board("eggwars_team_wins", "EggWars Team Wins", " wins", new TeamWinsScore());
        board("eggwars_solo_deaths", "EggWars Solo Deaths", " deaths", new SoloDeathsScore());
        board("eggwars_team_deaths", "EggWars Team Deaths", " deaths", new TeamDeathsScore());
        board("eggwars_eggs", "EggWars Eggs", " eggs", new SoloAndTeamEggsScore());
        board("eggwars_solo_eggs", "EggWars Solo Eggs", " eggs", new SoloEggsScore());
        board("eggwars_team_eggs", "EggWars Team Eggs", " eggs", new TeamEggsScore());
        board("eggwars_games_played", "EggWars Games", " games", new SoloAndTeamPlayedScore());
        board("eggwars_solo_games_played", "EggWars Solo Games", " games", new SoloPlayedScore());
        board("eggwars_team_games_played", "EggWars Team Games", " games", new TeamPlayedScore());
        board("eggwars_assists", "EggWars Assists", " assists", new SoloAndTeamAssistsScore());
        board("eggwars_solo_assists", "EggWars Solo Assists", " assists", new SoloAssistsScore());
        board("eggwars_team_assists", "EggWars Team Assists", " assists", new TeamAssistsScore());
    }

    private void board(String name, String title, String suffix, PlayerStatFunction function) {
        new CustomEggWarsCollector(name, title, BoardType.DEFAULT, "", suffix, Arrays.asList(title, "", "", ""),
                new AbstractMap.SimpleEntry<>(name, function));
    }
}
