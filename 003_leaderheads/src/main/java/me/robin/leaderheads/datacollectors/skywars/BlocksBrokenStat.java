/*
 * Reads the blocks_broken counter from a Skywars PlayerData record so a collector can rank players
 * by it.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class BlocksBrokenStat implements SkywarsStat {

    final SkywarsStats owner;

    BlocksBrokenStat(SkywarsStats owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(PlayerData data) {
        return data.blocks_broken;
    }
}
