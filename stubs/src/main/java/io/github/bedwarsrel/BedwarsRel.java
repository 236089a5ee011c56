// Stand-in for the BedwarsRel plug-in: the players' statistics of its newer versions (package statistics) and of its
// older ones (whose types stood in BedwarsRel.Statistics), which a test or the console stores.
package io.github.bedwarsrel;

import io.github.bedwarsrel.statistics.PlayerStatisticManager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class BedwarsRel {

    private static final BedwarsRel instance = new BedwarsRel();

    private final PlayerStatisticManager playerStatisticManager = new PlayerStatisticManager();
    private final Statistics statistics = new Statistics();

    public static BedwarsRel getInstance() {
        return instance;
    }

    public PlayerStatisticManager getPlayerStatisticManager() {
        return playerStatisticManager;
    }

    /** The statistics of the older versions. */
    public Statistics getStatistics() {
        return statistics;
    }

    public static class Statistics {

        /** Each player's statistic, by UUID. */
        public final Map<UUID, PlayerStatistic> statistics = new ConcurrentHashMap<>();

        /** The player's statistic; null for a player it has none of. */
        public PlayerStatistic getStatistic(Player player) {
            return statistics.get(player.getUniqueId());
        }

        /** A player's statistic in the older versions: the newer one's counts and the wins. */
        public static class PlayerStatistic extends io.github.bedwarsrel.statistics.PlayerStatistic {

            public int wins;

            public int getWins() {
                return wins;
            }
        }
    }
}
