/*
 * A leaderboard that passes all of its display settings (title, board type, prefix, suffix and
 * four sign lines) unchanged to LeaderBoard and keeps a reference to the WickedSkyWars collector
 * that created it.
 */
package me.robin.leaderheads.datacollectors.wickedskywars;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

class CollectorBoard extends LeaderBoard {
    /**
     * Set once in the constructor; the LeaderBoard superclass is never given this collector.
     */
    final WickedSkyWarsCollector collector;

    CollectorBoard(WickedSkyWarsCollector collector, LeaderHeads plugin, String name, DataRequester dataRequester,
                   String title, BoardType boardType, String prefix, String suffix,
                   String signTopLine, String signSecondLine,
                   String signThirdLine, String signFourthLine) {
        super(plugin, name, dataRequester, title, boardType, prefix,
                suffix, signTopLine, signSecondLine, signThirdLine, signFourthLine);
        this.collector = collector;
    }
}
