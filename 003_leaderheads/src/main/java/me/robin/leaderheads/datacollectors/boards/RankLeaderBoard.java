package me.robin.leaderheads.datacollectors.boards;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

/**
 * A leaderboard that keeps a link to the collector that built it and otherwise passes every
 * argument to LeaderBoard unchanged.
 */
class RankLeaderBoard extends LeaderBoard
{
    final BoardDataCollector collector;
    
    RankLeaderBoard(BoardDataCollector collector, LeaderHeads plugin, String name, DataRequester requester, String id, BoardType type, String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText)
    {
        super(plugin, name, requester, id, type, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
        this.collector = collector;
    }
}
