/*
 * Reports a player's win count as a StatSource; getStat returns whatever the minigame api holds
 * for that player at call time.
 */
package me.robin.leaderheads.datacollectors.minigame;

import com.mineorigin.minigame.API.api;
import me.robin.leaderheads.datacollectors.playerstats.StatSource;

import org.bukkit.entity.Player;

class WinsCollector implements StatSource 
{
	final MinigameStats stats;
	
	WinsCollector(MinigameStats stats)
	{
		this.stats = stats;
	}
	
	@Override
	public int getStat(Player player) 
	{
		return api.getWins(player);
	}
}
