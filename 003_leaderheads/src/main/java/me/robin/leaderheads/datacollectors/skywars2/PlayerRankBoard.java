package me.robin.leaderheads.datacollectors.skywars2;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

class PlayerRankBoard extends LeaderBoard {
    final BoardProvider provider;

    PlayerRankBoard(BoardProvider provider, LeaderHeads plugin, String name, DataRequester requester, String title, BoardType type, String prefix, String suffix, String line1, String line2, String line3, String line4) {
        super(plugin, name, requester, title, type, prefix, suffix, line1, line2, line3, line4);
        this.provider = provider;
    }
}
