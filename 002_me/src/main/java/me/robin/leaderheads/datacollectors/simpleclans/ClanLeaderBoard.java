/*
 * Defines a clan leaderboard that passes every display setting, including the four sign lines,
 * straight through to LeaderBoard, and also keeps a reference to its ClanCollectorGroup. The rows
 * it shows come from the DataRequester it is given.
 */
package me.robin.leaderheads.datacollectors.simpleclans;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

class ClanLeaderBoard extends LeaderBoard {

    final ClanCollectorGroup group;

    ClanLeaderBoard(ClanCollectorGroup group, LeaderHeads leaderHeads, String name, DataRequester dataRequester, String title, BoardType boardType, String prefix, String suffix, String signTopLine, String signSecondLine, String signThirdLine, String signFourthLine) {
        super(leaderHeads, name, dataRequester, title, boardType, prefix, suffix, signTopLine, signSecondLine, signThirdLine, signFourthLine);
        this.group = group;
    }
}
