/*
 * Turns a BedWars statistic into a kills-to-deaths ratio used as a leaderboard value.
 */
package me.robin.leaderheads.datacollectors.bedwars;

import io.github.bedwarsrel.statistics.PlayerStatistic;

import me.robin.leaderheads.datacollectors.CollectorConfig;

class KdRatioValue implements StatisticValue
{

    final StatisticSources owner;

    KdRatioValue(StatisticSources sources)
    {
        owner = sources;
    }

    // Kills per death; with no deaths the plain kill count is used
    @Override
    public double getValue(PlayerStatistic statistic)
    {
        double value;
        // Deaths are checked first so the division below never divides by zero; for example 12
        // kills and 4 deaths give 3.0, while 0 kills and 5 deaths give 0.
        if(statistic.getDeaths() == 0)
            value = statistic.getKills();
        else
        if(statistic.getKills() == 0)
            value = 0.0D;
        else
            value = (double)statistic.getKills() / (double)statistic.getDeaths();
        if(CollectorConfig.getMode() != 0)
            StatisticSources.setGuard(new String[2]);
        return value;
    }
}
