/*
 * Turns a player's Skywars stats into leaderboard scores for an online collector. The constructor
 * keeps the owning SkywarsStats and a map entry whose value getScore casts to a StatReader.
 * getScore fetches the player's PlayerData through the Skywars API and returns one stat as a
 * Double. Whether getScore reads through that entry depends on the name table held statically on
 * SkywarsStats.
 */
package me.robin.leaderheads.datacollectors.skywars;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.BoardType;
import me.wazup.skywars.PlayerData;
import me.wazup.skywars.Skywars;

import org.bukkit.entity.Player;

class SkywarsCollector extends OnlineDataCollector {
  final Map.Entry statEntry;
  final SkywarsStats owner;

  SkywarsCollector(final SkywarsStats owner, final String name, final String title, final BoardType type, final String prefix, final String suffix, final List signText, final Map.Entry statEntry) {
    super(name, title, type, prefix, suffix, signText);
    final String[] names = SkywarsStats.names();
    this.owner = owner;
    this.statEntry = statEntry;

    // When CollectorConfig is not active, the shared name table on SkywarsStats is replaced with a
    // fresh three-slot array, and every collector reads that table afterwards.
    if (CollectorConfig.isActive()) {
      return;
    }
    SkywarsStats.setNames(new String[3]);
  }

  @Override
  public Double getScore(final Player player) {
    final String[] names = SkywarsStats.names();

    final PlayerData data;
    Object info = data = Skywars.api.getPlayerData(player);

    // without a name table the player data itself is used as the reader
    if (names != null) {
      // A player with no Skywars data gets a null score rather than zero.
      if (data == null) {
        return null;
      }

      info = statEntry.getValue();
    }
    // Multiplying by 1D widens the int before boxing, so a stat of 12 comes back as 12.0.
    return ((StatReader)info).getStat(data) * 1D;
  }
}
