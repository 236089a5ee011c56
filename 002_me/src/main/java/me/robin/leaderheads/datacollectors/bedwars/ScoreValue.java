/*
 * Supplies a player's BedWars score from its statistic as the value a leaderboard ranks by.
 */
package me.robin.leaderheads.datacollectors.bedwars;

import io.github.bedwarsrel.statistics.PlayerStatistic;

class ScoreValue
  implements StatisticValue
{
  ScoreValue(StatisticSources sources)
  {
    this.owner = sources;
  }
  
  final StatisticSources owner;
  
  @Override
  public double getValue(PlayerStatistic statistic)
  {
    return statistic.getScore();
  }
}
