/*
 * Returns a player's count of items crafted from Skywars PlayerData, for a collector that scores
 * through StatReader.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class ItemsCraftedReader implements StatReader {
  final SkywarsStats owner;

  ItemsCraftedReader(final SkywarsStats owner) {
    this.owner = owner;
  }

  @Override
  public int getStat(final PlayerData data) {
    return data.items_crafted;
  }
}
