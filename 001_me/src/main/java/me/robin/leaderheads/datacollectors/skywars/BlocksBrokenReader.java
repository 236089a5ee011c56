/*
 * Returns a player's count of blocks broken from Skywars PlayerData, for a collector that scores
 * through StatReader.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class BlocksBrokenReader implements StatReader {
  final SkywarsStats owner;

  BlocksBrokenReader(final SkywarsStats owner) {
    this.owner = owner;
  }

  @Override
  public int getStat(final PlayerData data) {
    return data.blocks_broken;
  }
}
