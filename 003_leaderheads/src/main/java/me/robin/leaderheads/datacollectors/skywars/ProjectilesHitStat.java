/*
 * Reads the projectiles_hit counter from a Skywars PlayerData record so a collector can rank
 * players by it.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class ProjectilesHitStat implements SkywarsStat {

    final SkywarsStats owner;

    ProjectilesHitStat(SkywarsStats owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(PlayerData data) {
        return data.projectiles_hit;
    }
}
