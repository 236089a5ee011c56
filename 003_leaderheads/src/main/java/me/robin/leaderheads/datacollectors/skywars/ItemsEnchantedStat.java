/*
 * Reads the items_enchanted counter from a Skywars PlayerData record so a collector can rank
 * players by it.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class ItemsEnchantedStat implements SkywarsStat {

    final SkywarsStats owner;

    ItemsEnchantedStat(SkywarsStats owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(PlayerData data) {
        return data.items_enchanted;
    }
}
