/*
 * Creates three KillStats boards: kills, kill/death ratio and kill streak. Each board pairs a name
 * and title with its own requester.
 */
package me.robin.leaderheads.datacollectors.killstats;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

/**
 * KillStats' boards: the players by kills, by kill/death ratio and by kill streak.
 */
public class KillStatsBoards {

    public KillStatsBoards(LeaderHeads instance) {
        board(instance, "killstats_kills", "Kills", new KillsRequester());
        board(instance, "killstats_ratio", "K/D ratio", new RatioRequester());
        board(instance, "killstats_streak", "Kill streak", new StreakRequester());
    }

    private static void board(LeaderHeads instance, String name, String title, DataRequester requester) {
        // The empty braces make an anonymous subclass. The object is not kept, so the board takes
        // effect only through what LeaderBoard's constructor does.
        new LeaderBoard(instance, name, requester, title, BoardType.DEFAULT, "", "", title, "#{rank} {name}", "{value}", "") {
        };
    }
}
