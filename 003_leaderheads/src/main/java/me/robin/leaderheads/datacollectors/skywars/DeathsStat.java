/*
 * Reads the deaths counter from a Skywars PlayerData record so a collector can rank players by it.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class DeathsStat implements SkywarsStat {

    final SkywarsStats owner;

    DeathsStat(SkywarsStats owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(PlayerData data) {
        return data.deaths;
    }
}
