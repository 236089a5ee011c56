/*
 * Reads the player_rank value from a Skywars PlayerData record so a collector can rank players by
 * it.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

class PlayerRankStat implements SkywarsStat {

    final SkywarsStats owner;

    PlayerRankStat(SkywarsStats owner) {
        this.owner = owner;
    }

    @Override
    public int getStat(PlayerData data) {
        return data.player_rank;
    }
}
