/*
 * Maps a player UUID to that player's TurfWars kills, returned as an Object, so the leaderboard
 * requester can read and sort it.
 */
package me.robin.leaderheads.datacollectors.turfwars;

import be.isach.turfwars.TurfWars;

import java.util.UUID;

import me.robin.leaderheads.lookups.UuidMapper;

class TurfWarsKillsCollector implements UuidMapper 
{
	final TurfWarsStats stats;
	
	TurfWarsKillsCollector(TurfWarsStats stats)
	{
		this.stats = stats;
	}
	
	@Override
	public Object map(UUID uuid) 
	{
		return TurfWars.getAPI().getKills(uuid);
	}
}
