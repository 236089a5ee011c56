/*
 * A LeaderBoard subclass that passes all of its display and sign settings unchanged to
 * LeaderBoard, and also keeps the BoardProvider that created it.
 */
package me.robin.leaderheads.datacollectors.skywars2;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

class PlayerRankBoard extends LeaderBoard {
    /**
     * Final, so it is fixed to one provider for the board's lifetime.
     */
    final BoardProvider provider;

    PlayerRankBoard(BoardProvider provider, LeaderHeads plugin, String name, DataRequester requester, String title, BoardType type, String prefix, String suffix, String signTopLine, String signSecondLine, String signThirdLine, String signFourthLine) {
        super(plugin, name, requester, title, type, prefix, suffix, signTopLine, signSecondLine, signThirdLine, signFourthLine);
        this.provider = provider;
    }
}
