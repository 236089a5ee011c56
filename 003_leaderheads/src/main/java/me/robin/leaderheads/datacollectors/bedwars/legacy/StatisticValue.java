/*
 * Contract each collector here implements to pull one number from a BedwarsRel player statistic.
 */
package me.robin.leaderheads.datacollectors.bedwars.legacy;

import io.github.bedwarsrel.BedwarsRel.Statistics.PlayerStatistic;

public interface StatisticValue {
   double extractValue(PlayerStatistic statistic);
}
