/*
 * Supplies a player's games-played count from their BedwarsRel statistic, returned as a double
 * through the shared StatisticValue contract.
 */
package me.robin.leaderheads.datacollectors.bedwars.legacy;

import io.github.bedwarsrel.BedwarsRel.Statistics.PlayerStatistic;

class GamesPlayedCollector implements StatisticValue {
   final BedwarsCollector collector;

   GamesPlayedCollector(BedwarsCollector collector) {
      this.collector = collector;
   }

   @Override
   public double extractValue(PlayerStatistic statistic) {
      return statistic.getGames();
   }
}
