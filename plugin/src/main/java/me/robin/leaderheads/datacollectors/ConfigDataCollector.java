package me.robin.leaderheads.datacollectors;

import java.util.List;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.objects.BoardType;

/**
 * A custom board read from a file of the boards folder: the timed board of a statistic, named after
 * its file.
 */
class ConfigDataCollector extends PeriodicDataCollector {

    private final String board;

    ConfigDataCollector(String board, BoardPeriod period, LeaderHeads instance, String statistic, BoardType type, List<String> lines, List<String> lore,
                        boolean heads, String title, String item, int display, String value, int size, boolean reload, boolean descending) {
        // The statistic is the board's name, so the source is the all-time board of that
        // statistic.
        super(period, instance, statistic, type, title);
        this.board = board;
    }

    @Override
    public String getModifier() {
        // The board file's name tells this board apart from the plain board of the same statistic
        // and period.
        return board;
    }
}
