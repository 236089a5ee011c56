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

    CollectorBoardAlt(WickedSkyWarsCollector collector, LeaderHeads plugin, String settingsSection, DataRequester dataRequester,
                      String dataName, BoardType boardType, String prefix, String suffix,
                      String titleFormat, String recordFormat,
                      String recordSuffix, String localeCode) {
        // Argument order must match LeaderBoard's constructor exactly; swapped strings still
        // compile but misplace formats.
        super(plugin, settingsSection, dataRequester, dataName, boardType, prefix,
                suffix, titleFormat, recordFormat, recordSuffix, localeCode);
        this.collector = collector;
    }
}
