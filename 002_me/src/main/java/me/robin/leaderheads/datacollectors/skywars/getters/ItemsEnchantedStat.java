/*
 * Reads the items-enchanted count from a Skywars player's data record, returned unchanged.
 */
package me.robin.leaderheads.datacollectors.skywars.getters;

import me.wazup.skywars.PlayerData;

class ItemsEnchantedStat implements PlayerStatGetter {
	@Override
	public int getStat(PlayerData pd) { return pd.items_enchanted; }
}
