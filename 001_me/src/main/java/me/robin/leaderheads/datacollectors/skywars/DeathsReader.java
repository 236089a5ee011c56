/*
 * Returns a player's death count from Skywars PlayerData, so a leaderboard collector can rank
 * players by deaths.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class DeathsReader implements StatReader {
  final SkywarsStats owner;

  DeathsReader(final SkywarsStats owner) {
    this.owner = owner;
  }

  @Override
  public int getStat(final PlayerData data) {
    return data.deaths;
  }
}
