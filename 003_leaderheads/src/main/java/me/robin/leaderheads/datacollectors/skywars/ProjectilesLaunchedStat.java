/*
 * Reads the projectiles_launched counter from a Skywars PlayerData record so a collector can rank
 * players by it.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class ProjectilesLaunchedStat implements SkywarsStat {

    final SkywarsStats owner;

    ProjectilesLaunchedStat(SkywarsStats owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(PlayerData data) {
        return data.projectiles_launched;
    }
}
