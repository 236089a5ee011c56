/*
 * Supplies a player's placed-block count as a StatSource, read live from the minigame api on each
 * getStat call, with nothing cached here.
 */
package me.robin.leaderheads.datacollectors.minigame;

import com.mineorigin.minigame.API.api;
import me.robin.leaderheads.datacollectors.playerstats.StatSource;

import org.bukkit.entity.Player;

class BlocksPlacedCollector implements StatSource 
{
	final MinigameStats stats;
	
	BlocksPlacedCollector(MinigameStats stats)
	{
		this.stats = stats;
	}
	
	@Override
	public int getStat(Player player) 
	{
		return api.getBlocksPlaced(player);
	}
}
