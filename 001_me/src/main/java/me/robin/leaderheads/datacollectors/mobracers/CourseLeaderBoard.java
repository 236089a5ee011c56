package me.robin.leaderheads.datacollectors.mobracers;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

class CourseLeaderBoard extends LeaderBoard {

    /**
     * Passes every argument unchanged to LeaderBoard and only keeps CRR as the enclosing
     * collectors.
     */
    CourseLeaderBoard(CourseCollectors CRR, LeaderHeads LeaderHeads, String uniqueName, DataRequester dataCollector, String customDisplayName, BoardType type, String numOfPlayers, String obj, String goLeft, String goRight, String pleaseWait, String noData)
    {
        super(LeaderHeads, uniqueName, dataCollector, customDisplayName, type, numOfPlayers, obj, goLeft, goRight, pleaseWait, noData);
        collectors = CRR;
    }

    final CourseCollectors collectors;
}
