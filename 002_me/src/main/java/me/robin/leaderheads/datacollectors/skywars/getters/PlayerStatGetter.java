/*
 * Declares the one method the stat classes use to pull an int from PlayerData.
 */
package me.robin.leaderheads.datacollectors.skywars.getters;

import me.wazup.skywars.PlayerData;

public interface PlayerStatGetter {
	public int getStat(PlayerData pd);
}
