/*
 * Ranks online players by one BedWars statistic: getScore fetches the player's statistic from the
 * BedWars plugin and passes it to the StatisticValue held as the value of the given map entry.
 */
package me.robin.leaderheads.datacollectors.bedwars;

import io.github.bedwarsrel.BedwarsRel;
import io.github.bedwarsrel.statistics.PlayerStatistic;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.entity.Player;

class StatisticCollector extends OnlineDataCollector
{

    @Override
    public Double getScore(Player player)
    {
        PlayerStatistic statistic = BedwarsRel.getInstance().getPlayerStatisticManager().getStatistic(player);
        // A player with no stored statistic gets null rather than a score.
        if(statistic == null)
            return null;
        // The entry's value must be a StatisticValue, or this cast throws.
        return ((StatisticValue)entry.getValue()).getValue(statistic);
    }

    final Map.Entry entry;
    final StatisticSources owner;

    StatisticCollector(StatisticSources sources, String name, String title, BoardType boardType, String prefix, String suffix, List signText, Map.Entry entry)
    {
        super(name, title, boardType, prefix, suffix, signText);
        owner = sources;
        this.entry = entry;
    }
}
