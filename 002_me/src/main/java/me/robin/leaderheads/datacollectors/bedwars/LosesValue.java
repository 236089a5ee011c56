/*
 * Supplies a player's loss count from a BedWars statistic as the value a leaderboard ranks by.
 */
package me.robin.leaderheads.datacollectors.bedwars;

import io.github.bedwarsrel.statistics.PlayerStatistic;

class LosesValue
  implements StatisticValue
{
  LosesValue(StatisticSources sources)
  {
    this.owner = sources;
  }
  
  final StatisticSources owner;
  
  @Override
  public double getValue(PlayerStatistic statistic)
  {
    return statistic.getLoses();
  }
}
