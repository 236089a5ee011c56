/*
 * Supplies how many beds a player has destroyed, read from their BedwarsRel statistic and returned
 * as a double through StatisticValue.
 */
package me.robin.leaderheads.datacollectors.bedwars.legacy;

import io.github.bedwarsrel.BedwarsRel.Statistics.PlayerStatistic;

class BedsDestroyedCollector implements StatisticValue {
   final BedwarsCollector collector;

   BedsDestroyedCollector(BedwarsCollector collector) {
      this.collector = collector;
   }

   @Override
   public double extractValue(PlayerStatistic statistic) {
      return statistic.getDestroyedBeds();
   }
}
