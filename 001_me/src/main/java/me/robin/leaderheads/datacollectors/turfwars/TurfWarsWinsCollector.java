package me.robin.leaderheads.datacollectors.turfwars;

import be.isach.turfwars.TurfWars;

import java.util.UUID;

import me.robin.leaderheads.data.DataSource;

class TurfWarsWinsCollector implements DataSource 
{
	final TurfWarsStats stats;
	
	TurfWarsWinsCollector(TurfWarsStats stats)
	{
		this.stats = stats;
	}
	
	@Override
	public Object fetch(UUID uuid) 
	{
		// Returns the API value as an Object; the requester reads it as an Integer or counts 0.
		return TurfWars.getAPI().getWins(uuid);
	}
}
