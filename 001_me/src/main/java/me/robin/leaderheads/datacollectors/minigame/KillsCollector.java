/*
 * Reports a player's kill count as a StatSource; each getStat call queries the minigame api
 * directly, so values are never cached here.
 */
package me.robin.leaderheads.datacollectors.minigame;

import com.mineorigin.minigame.API.api;
import me.robin.leaderheads.datacollectors.playerstats.StatSource;

import org.bukkit.entity.Player;

class KillsCollector implements StatSource
{
	final MinigameStats stats;
	
	KillsCollector(MinigameStats stats)
	{
		this.stats = stats;
	}
	
	@Override
	public int getStat(Player player)
	{
		return api.getKills(player);
	}
}
