/*
 * Reads the blocks_placed counter from a Skywars PlayerData record so a collector can rank players
 * by it.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class BlocksPlacedStat implements SkywarsStat {

    final SkywarsStats owner;

    BlocksPlacedStat(SkywarsStats owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(PlayerData data) {
        return data.blocks_placed;
    }
}
