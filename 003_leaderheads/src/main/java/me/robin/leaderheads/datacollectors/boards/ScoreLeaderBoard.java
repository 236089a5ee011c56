package me.robin.leaderheads.datacollectors.boards;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

/**
 * A leaderboard that keeps a link to the collector that built it and otherwise passes every
 * argument to LeaderBoard unchanged.
 */
class ScoreLeaderBoard extends LeaderBoard
{
    final BoardDataCollector collector;
    
    ScoreLeaderBoard(BoardDataCollector collector, LeaderHeads plugin, String name, DataRequester requester, String title, BoardType type, String prefix, String suffix, String line1, String line2, String line3, String line4)
    {
        super(plugin, name, requester, title, type, prefix, suffix, line1, line2, line3, line4);
        this.collector = collector;
    }
}
