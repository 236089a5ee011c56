/*
 * Supplies a player's death count from a BedwarsRel statistic, widened from int to double to fit
 * the shared StatisticValue contract.
 */
package me.robin.leaderheads.datacollectors.bedwars.legacy;

import io.github.bedwarsrel.BedwarsRel.Statistics.PlayerStatistic;

class DeathsCollector implements StatisticValue {
   final BedwarsCollector collector;

   DeathsCollector(BedwarsCollector collector) {
      this.collector = collector;
   }

   @Override
   public double extractValue(PlayerStatistic statistic) {
      return statistic.getDeaths();
   }
}
