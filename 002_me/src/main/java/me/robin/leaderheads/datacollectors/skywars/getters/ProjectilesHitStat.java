/*
 * Reads the projectiles-hit count from a Skywars player's data record, unchanged.
 */
package me.robin.leaderheads.datacollectors.skywars.getters;

import me.wazup.skywars.PlayerData;

class ProjectilesHitStat implements PlayerStatGetter {
	@Override
	public int getStat(PlayerData pd) { return pd.projectiles_hit; }
}
