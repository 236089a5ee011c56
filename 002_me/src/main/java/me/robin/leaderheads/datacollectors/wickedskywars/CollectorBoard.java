package me.robin.leaderheads.datacollectors.wickedskywars;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

/**
 * Leaderboard bound to the collector that created it; all board settings go unchanged to
 * LeaderBoard.
 */
class CollectorBoard extends LeaderBoard {
    final WickedSkyWarsCollector collector;

    CollectorBoard(WickedSkyWarsCollector collector, LeaderHeads plugin, String settingsSection, DataRequester dataRequester,
                   String dataName, BoardType boardType, String prefix, String suffix,
                   String titleFormat, String recordFormat,
                   String recordSuffix, String localeCode) {
        // Arguments pass in the same order the constructor receives them, so reordering here
        // silently swaps prefix, suffix or formats.
        super(plugin, settingsSection, dataRequester, dataName, boardType, prefix,
                suffix, titleFormat, recordFormat, recordSuffix, localeCode);
        this.collector = collector;
    }
}
