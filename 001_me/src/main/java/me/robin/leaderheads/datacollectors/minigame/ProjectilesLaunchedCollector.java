/*
 * Exposes how many projectiles a player has launched as a StatSource, fetching the number from the
 * minigame api anew on every getStat call.
 */
package me.robin.leaderheads.datacollectors.minigame;

import com.mineorigin.minigame.API.api;
import me.robin.leaderheads.datacollectors.playerstats.StatSource;

import org.bukkit.entity.Player;

class ProjectilesLaunchedCollector implements StatSource 
{
	final MinigameStats stats;
	
	ProjectilesLaunchedCollector(MinigameStats stats)
	{
		this.stats = stats;
	}
	
	@Override
	public int getStat(Player player) 
	{
		return api.getProjectilesLaunched(player);
	}
}
