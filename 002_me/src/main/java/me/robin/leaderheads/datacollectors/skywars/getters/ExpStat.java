/*
 * Reads the player experience value from a Skywars player's data record.
 */
package me.robin.leaderheads.datacollectors.skywars.getters;

import me.wazup.skywars.PlayerData;

class ExpStat implements PlayerStatGetter {
	@Override
	public int getStat(PlayerData pd) { return pd.player_exp; }
}
