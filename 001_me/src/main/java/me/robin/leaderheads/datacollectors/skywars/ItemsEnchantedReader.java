/*
 * Returns a player's count of items enchanted from Skywars PlayerData, for a collector that scores
 * through StatReader.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class ItemsEnchantedReader implements StatReader {
  final SkywarsStats owner;

  ItemsEnchantedReader(final SkywarsStats owner) {
    this.owner = owner;
  }

  @Override
  public int getStat(final PlayerData data) {
    return data.items_enchanted;
  }
}
