/*
 * Supplies a player's kill count from a BedWars statistic as the value a leaderboard ranks by.
 */
package me.robin.leaderheads.datacollectors.bedwars;

import io.github.bedwarsrel.statistics.PlayerStatistic;

class KillsValue
  implements StatisticValue
{
  KillsValue(StatisticSources sources)
  {
    this.owner = sources;
  }
  
  final StatisticSources owner;
  
  @Override
  public double getValue(PlayerStatistic statistic)
  {
    return statistic.getKills();
  }
}
