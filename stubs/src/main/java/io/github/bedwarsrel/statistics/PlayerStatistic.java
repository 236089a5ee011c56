// Stand-in for the BedwarsRel plug-in's statistic of a player (its newer versions): counts a test or the console sets.
package io.github.bedwarsrel.statistics;

public class PlayerStatistic {

    public int deaths;
    public int destroyedBeds;
    public int games;
    public int kills;
    public int loses;
    public int score;

    public int getDeaths() {
        return deaths;
    }

    public int getDestroyedBeds() {
        return destroyedBeds;
    }

    public int getGames() {
        return games;
    }

    public int getKills() {
        return kills;
    }

    public int getLoses() {
        return loses;
    }

    public int getScore() {
        return score;
    }
}
