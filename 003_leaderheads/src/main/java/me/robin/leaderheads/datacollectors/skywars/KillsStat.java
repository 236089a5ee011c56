/*
 * Reads the kills counter from a Skywars PlayerData record so a collector can rank players by it.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class KillsStat implements SkywarsStat {

    final SkywarsStats owner;

    KillsStat(SkywarsStats owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(PlayerData data) {
        return data.kills;
    }
}
