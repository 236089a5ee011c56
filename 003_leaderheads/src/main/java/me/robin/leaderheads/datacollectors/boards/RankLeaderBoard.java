/*
 * LeaderBoard subclass that passes the title, type, prefix, suffix and four sign lines unchanged
 * to LeaderBoard. It also keeps a reference to the BoardDataCollector that created it. Apart from
 * that constructor, it adds no behaviour of its own.
 */
package me.robin.leaderheads.datacollectors.boards;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

class RankLeaderBoard extends LeaderBoard
{
    final BoardDataCollector collector;
    
    RankLeaderBoard(BoardDataCollector collector, LeaderHeads plugin, String name, DataRequester requester, String title, BoardType type, String prefix, String suffix, String signTopLine, String signSecondLine, String signThirdLine, String signFourthLine)
    {
        super(plugin, name, requester, title, type, prefix, suffix, signTopLine, signSecondLine, signThirdLine, signFourthLine);
        this.collector = collector;
    }
}
