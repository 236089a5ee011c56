/*
 * PeriodicDataCollector subclass that forwards period, plugin, name, type and title to its parent.
 * It keeps the SignListener it was created with and adds no behaviour.
 */
package me.robin.leaderheads.events;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;
import me.robin.leaderheads.objects.BoardType;

class BoardCollector extends PeriodicDataCollector
{
    final SignListener listener;
    
    BoardCollector(SignListener listener, BoardPeriod period, LeaderHeads plugin, String name, BoardType type, String title)
    {
        super(period, plugin, name, type, title);
        this.listener = listener;
    }
}
