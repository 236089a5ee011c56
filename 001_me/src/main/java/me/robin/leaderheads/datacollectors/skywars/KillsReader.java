/*
 * Returns a player's kill count from Skywars PlayerData, so a leaderboard collector can rank
 * players by kills.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class KillsReader implements StatReader {
  final SkywarsStats owner;

  KillsReader(final SkywarsStats owner) {
    this.owner = owner;
  }

  @Override
  public int getStat(final PlayerData data) {
    return data.kills;
  }
}
