/*
 * Turns a BedwarsRel player statistic into a kills-per-death ratio when the shared
 * BedwarsCollector control flag is set.
 */
package me.robin.leaderheads.datacollectors.bedwars.legacy;

import io.github.bedwarsrel.BedwarsRel.Statistics.PlayerStatistic;

class KdRatioCollector implements StatisticValue {
   final BedwarsCollector collector;

   KdRatioCollector(BedwarsCollector collector) {
      this.collector = collector;
   }

   @Override
   public double extractValue(PlayerStatistic statistic) {
      int flag = BedwarsCollector.controlFlag();
      int deaths = statistic.getDeaths();
      if(flag != 0) {
         // Zero deaths yields the raw kill count, e.g. 7 kills gives 7.0, so no division by zero
         // occurs.
         if(deaths == 0) {
            return statistic.getKills();
         }

         int kills = statistic.getKills();
         if(kills == 0) {
            return 0.0D;
         }

         // Casting first keeps the fraction: 5 kills over 2 deaths gives 2.5, not 2.
         return (double) statistic.getKills() / statistic.getDeaths();
      }

      // With the flag cleared the ratio is recomputed without ever returning.
      while(true) {
         deaths = statistic.getKills() / statistic.getDeaths();
      }
   }
}
