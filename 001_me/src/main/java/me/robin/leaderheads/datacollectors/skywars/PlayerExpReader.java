/*
 * Returns a player's experience value from Skywars PlayerData, for a collector that scores through
 * StatReader.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class PlayerExpReader implements StatReader {
  final SkywarsStats owner;

  PlayerExpReader(final SkywarsStats owner) {
    this.owner = owner;
  }

  @Override
  public int getStat(final PlayerData data) {
    return data.player_exp;
  }
}
