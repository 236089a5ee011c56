/*
 * Scores an online player for a leaderboard by fetching their Skywars data and asking a stat
 * getter for one int field, widened to a double.
 */
package me.robin.leaderheads.datacollectors.skywars.getters;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;
import me.wazup.skywars.PlayerData;
import me.wazup.skywars.Skywars;

import org.bukkit.entity.Player;

class PlayerStatCollector extends OnlineDataCollector {
	/**
	 * getScore takes the getter from this entry's value, which picks the stat field.
	 */
	final Map.Entry<String, PlayerStatGetter> entry;
	
	PlayerStatCollector(String name, String title, BoardType type, String prefix, String suffix, List signText, Map.Entry<String, PlayerStatGetter> entry) {
		super(name, title, type, prefix, suffix, signText);
		this.entry = entry;
	}
	
	@Override
	public Double getScore(Player player) {
		PlayerData pd = Skywars.api.getPlayerData(player);
		// A player with no Skywars data gets a null score, and no getter runs.
		if(pd == null) {
			return null;
		}
		PlayerStatGetter g = entry.getValue();
		// The int widens exactly, so 42 kills scores as 42.0.
		return (double) g.getStat(pd);
	}
}
