/*
 * Scores a player for a SpeedBuilders leaderboard. The map entry's value is cast to a
 * SpeedBuilders StatsType. getScore asks the stats object that SpeedBuildersStats.statsOf returns
 * for this owner for that stat of the player.
 */
package me.robin.leaderheads.datacollectors.speedbuilders;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.BoardType;

import net.playfriik.speedbuilders.StatsType;

import org.bukkit.entity.Player;

class SpeedBuildersCollector extends OnlineDataCollector {
  final Map.Entry statEntry;
  final SpeedBuildersStats owner;

  SpeedBuildersCollector(SpeedBuildersStats owner, String name, String title, BoardType type, String prefix, String suffix, List signText, Map.Entry stat) {
    super(name, title, type, prefix, suffix, signText);
    final CollectorConfig[] holders = SpeedBuildersStats.kinds();
    this.statEntry = stat;
    this.owner = owner;

    // The shared kinds array on SpeedBuildersStats is replaced with a fresh two-slot array only
    // when CollectorConfig's flag is set.
    if (!CollectorConfig.getFlag()) {
      return;
    }
    SpeedBuildersStats.setKinds(new CollectorConfig[2]);
  }

  @Override
  public Double getScore(Player player) {
    // The result of getStats is multiplied by 1D so it is returned as a Double, so a value of 7
    // yields 7.0.
    return SpeedBuildersStats.statsOf(owner).getStats((StatsType) statEntry.getValue(), player) * 1D;
  }
}
