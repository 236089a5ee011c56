/*
 * Returns a player's win count from Skywars PlayerData, so a leaderboard collector can rank
 * players by wins.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class WinsReader implements StatReader {
  final SkywarsStats owner;

  WinsReader(final SkywarsStats owner) {
    this.owner = owner;
  }

  @Override
  public int getStat(final PlayerData data) {
    return data.wins;
  }
}
