/*
 * Builds a sorted leaderboard for one TurfWars statistic: getData walks the registered player
 * UUIDs, asks the UuidMapper held as the entry's value for each player's number, collects the
 * UUID-to-value pairs in a map and hands that map to the plugin's sorter, whose ordered entries
 * are returned.
 */
package me.robin.leaderheads.datacollectors.turfwars;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.players.PlayerRegistry;
import me.robin.leaderheads.lookups.UuidMapper;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.DataRequester;

class LeaderboardRequester extends DataRequester 
{
	final Map.Entry entry;
	final TurfWarsStats stats;
	
	LeaderboardRequester(TurfWarsStats stats, Map.Entry entry)
	{
		this.stats = stats;
		this.entry = entry;
	}
	
	@Override
	public List<Map.Entry<Object, Object>> getData(LeaderHeads heads)
	{
		int[] flags = TurfWarsStats.getFlags();
		Map map = new HashMap();
		for (UUID uuid : PlayerRegistry.getPlayers()) 
		{
			// players whose value cannot be read count as 0
			int value = 0;
			try 
			{
				Object object = ((UuidMapper)this.entry.getValue()).map(uuid);
				// The cast needs the mapper to return an Integer; a null result or another type
				// throws and lands in the catch below.
				value = ((Integer)object).intValue();
			} 
			catch (Exception ee) {}
			
			map.put(uuid, value);
			// a set flag array ends the loop after the first player
			if (flags != null) {
				break;
			}
		}
		
		List<Map.Entry<Object, Object>> list = heads.getSorter().sort(map);
		if (CollectorConfig.hasFlags()) {
			TurfWarsStats.setFlags(new int[2]);
		}
		return list;
	}
}
