/*
 * Reads the items_crafted counter from a Skywars PlayerData record so a collector can rank players
 * by it.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class ItemsCraftedStat implements SkywarsStat {

    final SkywarsStats owner;

    ItemsCraftedStat(SkywarsStats owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(PlayerData data) {
        return data.items_crafted;
    }
}
