/*
 * Reads the death count from a Skywars player's data record.
 */
package me.robin.leaderheads.datacollectors.skywars.getters;

import me.wazup.skywars.PlayerData;

class DeathsStat implements PlayerStatGetter {
	@Override
	public int getStat(PlayerData pd) { return pd.deaths; }
}
