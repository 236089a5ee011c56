/*
 * Supplies a player's count of games played from a BedWars statistic as the leaderboard's ranking
 * value.
 */
package me.robin.leaderheads.datacollectors.bedwars;

import io.github.bedwarsrel.statistics.PlayerStatistic;

class GamesValue
  implements StatisticValue
{
  GamesValue(StatisticSources sources)
  {
    this.owner = sources;
  }
  
  final StatisticSources owner;
  
  @Override
  public double getValue(PlayerStatistic statistic)
  {
    return statistic.getGames();
  }
}
