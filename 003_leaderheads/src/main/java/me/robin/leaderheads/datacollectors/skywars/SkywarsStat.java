/*
 * Defines one Skywars statistic as an integer read from a PlayerData record.
 */
package me.robin.leaderheads.datacollectors.skywars;

import me.wazup.skywars.PlayerData;

public interface SkywarsStat {

    int getStat(PlayerData data);

}
