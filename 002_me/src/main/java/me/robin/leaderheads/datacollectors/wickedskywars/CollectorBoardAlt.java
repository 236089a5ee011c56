/*
 * A second leaderboard type with the same constructor as CollectorBoard: it forwards every display
 * setting to LeaderBoard and holds the WickedSkyWars collector that created it.
 */
package me.robin.leaderheads.datacollectors.wickedskywars;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

class CollectorBoardAlt extends LeaderBoard {
    /**
     * Final and package-private, so code in this package can read the owning collector, but it
     * cannot be reassigned after construction.
     */
    final WickedSkyWarsCollector collector;

    CollectorBoardAlt(WickedSkyWarsCollector collector, LeaderHeads plugin, String name, DataRequester dataRequester,
                      String title, BoardType boardType, String prefix, String suffix,
                      String signTopLine, String signSecondLine,
                      String signThirdLine, String signFourthLine) {
        super(plugin, name, dataRequester, title, boardType, prefix,
                suffix, signTopLine, signSecondLine, signThirdLine, signFourthLine);
        this.collector = collector;
    }
}
