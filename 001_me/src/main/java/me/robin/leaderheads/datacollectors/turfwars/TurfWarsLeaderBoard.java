package me.robin.leaderheads.datacollectors.turfwars;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

class TurfWarsLeaderBoard extends LeaderBoard 
{
	final TurfWarsStats stats;
	
	/**
	 * The six display lines go to LeaderBoard unchanged and in the same order.
	 */
	TurfWarsLeaderBoard(TurfWarsStats stats, LeaderHeads heads, String name, DataRequester requester, String title, BoardType type, String line1, String line2, String line3, String line4, String line5, String line6) 
	{
		// The parent must be built before the stats reference is stored.
		super(heads, name, requester, title, type, line1, line2, line3, line4, line5, line6);
		this.stats = stats;
	}
}
