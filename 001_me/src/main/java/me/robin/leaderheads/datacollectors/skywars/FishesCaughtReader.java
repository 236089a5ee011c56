/*
 * Returns a player's count of fish caught from Skywars PlayerData, for a collector that scores
 * through StatReader.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class FishesCaughtReader implements StatReader {
  final SkywarsStats owner;

  FishesCaughtReader(final SkywarsStats owner) {
    this.owner = owner;
  }

  @Override
  public int getStat(final PlayerData data) {
    return data.fishes_caught;
  }
}
