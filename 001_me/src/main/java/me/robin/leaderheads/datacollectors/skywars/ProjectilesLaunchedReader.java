/*
 * Returns a player's count of projectiles launched from Skywars PlayerData, for a collector that
 * scores through StatReader.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class ProjectilesLaunchedReader implements StatReader {
  final SkywarsStats owner;

  ProjectilesLaunchedReader(SkywarsStats owner) {
    this.owner = owner;
  }

  @Override
  public int getStat(final PlayerData data) {
    return data.projectiles_launched;
  }
}
