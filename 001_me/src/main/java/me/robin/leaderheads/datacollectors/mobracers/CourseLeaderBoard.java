/*
 * Specializes LeaderBoard for course statistics boards while adding no behaviour of its own, only
 * a held CourseCollectors reference.
 */
package me.robin.leaderheads.datacollectors.mobracers;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

class CourseLeaderBoard extends LeaderBoard {

    /**
     * Passes every argument unchanged to LeaderBoard and only keeps the enclosing
     * collectors.
     */
    CourseLeaderBoard(CourseCollectors collectors, LeaderHeads plugin, String name, DataRequester requester, String title, BoardType type, String prefix, String suffix, String signTopLine, String signSecondLine, String signThirdLine, String signFourthLine)
    {
        super(plugin, name, requester, title, type, prefix, suffix, signTopLine, signSecondLine, signThirdLine, signFourthLine);
        this.collectors = collectors;
    }

    /**
     * Final and set once in the constructor, so a board stays tied to the same CourseCollectors
     * for its whole life.
     */
    final CourseCollectors collectors;
}
