/*
 * Supplies a player's loss count, read through the library's getLoses accessor, as a double for
 * the shared StatisticValue contract.
 */
package me.robin.leaderheads.datacollectors.bedwars.legacy;

import io.github.bedwarsrel.BedwarsRel.Statistics.PlayerStatistic;

class LossesCollector implements StatisticValue {
   final BedwarsCollector collector;

   LossesCollector(BedwarsCollector collector) {
      this.collector = collector;
   }

   @Override
   public double extractValue(PlayerStatistic statistic) {
      return statistic.getLoses();
   }
}
