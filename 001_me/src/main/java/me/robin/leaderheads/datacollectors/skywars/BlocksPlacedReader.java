/*
 * Returns a player's count of blocks placed from Skywars PlayerData, for a collector that scores
 * through StatReader.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class BlocksPlacedReader implements StatReader {
  final SkywarsStats owner;

  BlocksPlacedReader(final SkywarsStats owner) {
    this.owner = owner;
  }

  @Override
  public int getStat(final PlayerData data) {
    return data.blocks_placed;
  }
}
