/*
 * Adapts a LeaderBoard's DataRequester into a DataCollector. requestAll passes the LeaderHeads
 * instance to the requester's getOld and returns that list as it comes, which includes null when
 * the requester's getData returns null.
 */
package me.robin.leaderheads.objects;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.DataCollector;

class BoardCollector extends DataCollector {

    final DataRequester requester;
    /**
     * Holds the board that created this collector, but none of the code here reads it.
     */
    final LeaderBoard board;

    BoardCollector(LeaderBoard board, String id, String title, BoardType type, String prefix, String suffix, List<String> signText, boolean useScheduler, Class triggerEvent, DataRequester requester) {
        super(id, title, type, prefix, suffix, signText, useScheduler, triggerEvent);
        this.board = board;
        this.requester = requester;
    }

    @Override
    public List<Map.Entry<?, Double>> requestAll() {
        return requester.getOld(LeaderHeads.getInstance());
    }

}
