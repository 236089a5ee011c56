/*
 * Maps a player UUID to that player's TurfWars win count through the TurfWars API, queried afresh
 * on every map call without caching.
 */
package me.robin.leaderheads.datacollectors.turfwars;

import be.isach.turfwars.TurfWars;

import java.util.UUID;

import me.robin.leaderheads.lookups.UuidMapper;

class TurfWarsWinsCollector implements UuidMapper 
{
	final TurfWarsStats stats;
	
	TurfWarsWinsCollector(TurfWarsStats stats)
	{
		this.stats = stats;
	}
	
	@Override
	public Object map(UUID uuid) 
	{
		return TurfWars.getAPI().getWins(uuid);
	}
}
