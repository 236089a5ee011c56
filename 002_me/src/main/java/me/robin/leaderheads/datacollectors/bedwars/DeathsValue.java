/*
 * Reads a player's death count from a BedWars statistic so a leaderboard can rank by it.
 */
package me.robin.leaderheads.datacollectors.bedwars;

import io.github.bedwarsrel.statistics.PlayerStatistic;

class DeathsValue
  implements StatisticValue
{
  DeathsValue(StatisticSources sources)
  {
    this.owner = sources;
  }
  
  final StatisticSources owner;
  
  @Override
  public double getValue(PlayerStatistic statistic)
  {
    return statistic.getDeaths();
  }
}
