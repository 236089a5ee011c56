/*
 * Reads the projectiles-launched count from a Skywars player's data record, unchanged.
 */
package me.robin.leaderheads.datacollectors.skywars.getters;

import me.wazup.skywars.PlayerData;

class ProjectilesLaunchedStat implements PlayerStatGetter {
	@Override
	public int getStat(PlayerData pd) { return pd.projectiles_launched; }
}
