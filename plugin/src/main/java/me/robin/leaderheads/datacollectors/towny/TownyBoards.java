package me.robin.leaderheads.datacollectors.towny;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

/**
 * Towny's boards: the towns by residents and by town blocks, the nations by the residents and the town
 * blocks of their towns.
 */
public class TownyBoards {

    public TownyBoards(LeaderHeads instance) {
        board(instance, "towny_town_residents", "Town residents", new TownResidentCount());
        board(instance, "towny_town_blocks", "Town blocks", new TownBlockCount());
        board(instance, "towny_nation_residents", "Nation residents", new NationResidentCount());
        board(instance, "towny_nation_blocks", "Nation blocks", new NationTownBlockCount());
    }

    private static void board(LeaderHeads instance, String name, String title, DataRequester requester) {
        // Nothing here keeps the board. The title is passed twice: once as the board's title and
        // once as the first line shown.
        new LeaderBoard(instance, name, requester, title, BoardType.DEFAULT, "", "", title, "#{rank} {name}", "{value}", "") {
        };
    }
}
