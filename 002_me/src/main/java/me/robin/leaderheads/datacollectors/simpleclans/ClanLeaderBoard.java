package me.robin.leaderheads.datacollectors.simpleclans;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

/**
 * Leaderboard that also carries its collector group. All display settings go unchanged to the
 * LeaderBoard constructor in the same order, so the argument order must match it.
 */
class ClanLeaderBoard extends LeaderBoard {

    final ClanCollectorGroup group;

    ClanLeaderBoard(ClanCollectorGroup group, LeaderHeads leaderHeads, String name, DataRequester dataRequester, String statName, BoardType boardType, String header, String line1, String line2, String line3, String line4, String valueFormat) {
        super(leaderHeads, name, dataRequester, statName, boardType, header, line1, line2, line3, line4, valueFormat);
        this.group = group;
    }
}
