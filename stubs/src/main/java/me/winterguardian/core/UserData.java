// Stand-in for the MobRacers core's stored data of one player: its course statistics, set by a test.
package me.winterguardian.core;

public class UserData {

    public int collectedItems;
    public int gamesPlayed;
    public int passings;
    public int points;
    public int score;
    public int victories;
}
