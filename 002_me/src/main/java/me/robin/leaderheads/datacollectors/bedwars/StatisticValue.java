/*
 * Extracts one ranking number from a player's BedWars statistic.
 */
package me.robin.leaderheads.datacollectors.bedwars;

import io.github.bedwarsrel.statistics.PlayerStatistic;

public abstract interface StatisticValue
{
    public abstract double getValue(PlayerStatistic playerstatistic);
}
