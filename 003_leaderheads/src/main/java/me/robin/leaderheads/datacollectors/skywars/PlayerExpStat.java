/*
 * Reads the player_exp value from a Skywars PlayerData record so a collector can rank players by
 * it.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class PlayerExpStat implements SkywarsStat {

    final SkywarsStats owner;

    PlayerExpStat(SkywarsStats owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(PlayerData data) {
        return data.player_exp;
    }
}
