/*
 * Reads the fishes-caught count from a Skywars player's data record.
 */
package me.robin.leaderheads.datacollectors.skywars.getters;

import me.wazup.skywars.PlayerData;

class FishesCaughtStat implements PlayerStatGetter {
	@Override
	public int getStat(PlayerData pd) { return pd.fishes_caught; }
}
