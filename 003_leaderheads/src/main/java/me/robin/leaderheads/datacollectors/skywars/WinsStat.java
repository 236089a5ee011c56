/*
 * Reads the wins counter from a Skywars PlayerData record so a collector can rank players by it.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class WinsStat implements SkywarsStat {

    final SkywarsStats owner;

    WinsStat(SkywarsStats owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(PlayerData data) {
        return data.wins;
    }
}
