/*
 * Reads the blocks-placed count from a Skywars player's data record.
 */
package me.robin.leaderheads.datacollectors.skywars.getters;

import me.wazup.skywars.PlayerData;

class BlocksPlacedStat implements PlayerStatGetter {
	@Override
	public int getStat(PlayerData pd) { return pd.blocks_placed; }
}
