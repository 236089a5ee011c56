/*
 * Returns a player's rank value from Skywars PlayerData, for a collector that scores through
 * StatReader.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class PlayerRankReader implements StatReader {
  final SkywarsStats owner;

  PlayerRankReader(final SkywarsStats owner) {
    this.owner = owner;
  }

  @Override
  public int getStat(final PlayerData data) {
    return data.player_rank;
  }
}
