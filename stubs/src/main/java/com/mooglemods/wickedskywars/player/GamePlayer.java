// Stand-in for the WickedSkyWars plug-in: a player as the plug-in holds it, with the statistics a test sets.
package com.mooglemods.wickedskywars.player;

public class GamePlayer {

    private final String name;
    public int score;
    public int gamesWon;

    public GamePlayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public int getGamesWon() {
        return gamesWon;
    }
}
