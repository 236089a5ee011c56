/*
 * Reads the fishes_caught counter from a Skywars PlayerData record so a collector can rank players
 * by it.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class FishesCaughtStat implements SkywarsStat {

    final SkywarsStats owner;

    FishesCaughtStat(SkywarsStats owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(PlayerData data) {
        return data.fishes_caught;
    }
}
