/*
 * Supplies a player's kill count from a BedwarsRel statistic, widened from int to double to
 * satisfy the StatisticValue contract.
 */
package me.robin.leaderheads.datacollectors.bedwars.legacy;

import io.github.bedwarsrel.BedwarsRel.Statistics.PlayerStatistic;

class KillsCollector implements StatisticValue {
   final BedwarsCollector collector;

   KillsCollector(BedwarsCollector collector) {
      this.collector = collector;
   }

   @Override
   public double extractValue(PlayerStatistic statistic) {
      return statistic.getKills();
   }
}
