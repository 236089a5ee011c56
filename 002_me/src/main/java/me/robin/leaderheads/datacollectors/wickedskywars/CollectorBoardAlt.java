package me.robin.leaderheads.datacollectors.wickedskywars;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

/**
 * Second leaderboard for the collector, with the same constructor shape as CollectorBoard; all
 * board settings pass straight to LeaderBoard.
 */
class CollectorBoardAlt extends LeaderBoard {
    final WickedSkyWarsCollector collector;

    CollectorBoardAlt(WickedSkyWarsCollector collector, LeaderHeads plugin, String name, DataRequester dataRequester,
                      String title, BoardType boardType, String prefix, String suffix,
                      String signLine1, String signLine2,
                      String signLine3, String signLine4) {
        // Argument order must match LeaderBoard's constructor exactly; swapped strings still
        // compile but misplace formats.
        super(plugin, name, dataRequester, title, boardType, prefix,
                suffix, signLine1, signLine2, signLine3, signLine4);
        this.collector = collector;
    }
}
