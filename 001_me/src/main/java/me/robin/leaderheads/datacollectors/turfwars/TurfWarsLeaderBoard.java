/*
 * A TurfWars LeaderBoard that passes the data requester, title, board type, prefix, suffix and
 * four sign lines straight to the base constructor, and also keeps a reference to the shared
 * TurfWarsStats.
 */
package me.robin.leaderheads.datacollectors.turfwars;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

class TurfWarsLeaderBoard extends LeaderBoard 
{
	final TurfWarsStats stats;
	
	TurfWarsLeaderBoard(TurfWarsStats stats, LeaderHeads heads, String name, DataRequester requester, String title, BoardType type, String prefix, String suffix, String signTopLine, String signSecondLine, String signThirdLine, String signFourthLine) 
	{
		super(heads, name, requester, title, type, prefix, suffix, signTopLine, signSecondLine, signThirdLine, signFourthLine);
		this.stats = stats;
	}
}
