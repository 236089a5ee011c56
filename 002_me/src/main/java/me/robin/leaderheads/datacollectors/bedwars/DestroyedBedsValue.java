/*
 * Supplies a player's number of destroyed beds from a BedWars statistic as the value a leaderboard
 * ranks.
 */
package me.robin.leaderheads.datacollectors.bedwars;

import io.github.bedwarsrel.statistics.PlayerStatistic;

class DestroyedBedsValue
  implements StatisticValue
{
  DestroyedBedsValue(StatisticSources sources)
  {
    this.owner = sources;
  }
  
  final StatisticSources owner;
  
  @Override
  public double getValue(PlayerStatistic statistic)
  {
    return statistic.getDestroyedBeds();
  }
}
