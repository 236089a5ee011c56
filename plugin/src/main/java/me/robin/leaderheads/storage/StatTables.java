package me.robin.leaderheads.storage;

import me.robin.leaderheads.database2.BoardPeriod;

/**
 * The names of the tables the boards' values are saved in.
 */
public class StatTables {

    public static final String PLAYERS = "leaderheads_players";

    public static String getTableName(BoardPeriod period) {
        // For example, DAY gives "leaderheads_day"; table names follow the enum constants.
        return "leaderheads_" + period.name().toLowerCase();
    }
}
