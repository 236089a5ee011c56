// Stand-in for the BedwarsRel plug-in's statistic manager (its newer versions): the players' statistics a test or the console stores.
package io.github.bedwarsrel.statistics;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class PlayerStatisticManager {

    /** Each player's statistic, by UUID. */
    public final Map<UUID, PlayerStatistic> statistics = new ConcurrentHashMap<>();

    /** The player's statistic; null for a player it has none of. */
    public PlayerStatistic getStatistic(Player player) {
        return statistics.get(player.getUniqueId());
    }
}
