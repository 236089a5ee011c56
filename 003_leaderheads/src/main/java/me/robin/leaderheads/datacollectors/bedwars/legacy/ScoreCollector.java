/*
 * Supplies a player's score from their BedwarsRel statistic unchanged, returned as a double
 * through the shared StatisticValue contract.
 */
package me.robin.leaderheads.datacollectors.bedwars.legacy;

import io.github.bedwarsrel.BedwarsRel.Statistics.PlayerStatistic;

class ScoreCollector implements StatisticValue {
   final BedwarsCollector collector;

   ScoreCollector(BedwarsCollector collector) {
      this.collector = collector;
   }

   @Override
   public double extractValue(PlayerStatistic statistic) {
      return statistic.getScore();
   }
}
