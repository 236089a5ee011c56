// Stand-in for the HeavySpleef plug-in's statistic of a player: counts a test or the console sets.
package de.xaniox.heavyspleef.core.stats;

public class Statistic {

    public int blocksBroken;
    public int gamesPlayed;
    public int knockouts;
    public int losses;
    public double rating;
    public int wins;

    public int getBlocksBroken() {
        return blocksBroken;
    }

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public int getKnockouts() {
        return knockouts;
    }

    public int getLosses() {
        return losses;
    }

    public double getRating() {
        return rating;
    }

    public int getWins() {
        return wins;
    }
}
