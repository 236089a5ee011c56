/*
 * Supplies a player's win count from their BedwarsRel statistic, returned as a double through the
 * shared StatisticValue contract.
 */
package me.robin.leaderheads.datacollectors.bedwars.legacy;

import io.github.bedwarsrel.BedwarsRel.Statistics.PlayerStatistic;

class WinsCollector implements StatisticValue {
   final BedwarsCollector collector;

   WinsCollector(BedwarsCollector collector) {
      this.collector = collector;
   }

   @Override
   public double extractValue(PlayerStatistic statistic) {
      return statistic.getWins();
   }
}
