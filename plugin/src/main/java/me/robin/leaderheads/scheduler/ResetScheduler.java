package me.robin.leaderheads.scheduler;

import me.robin.leaderheads.LeaderHeads;

/**
 * Checks every minute whether a day, week or month ends, to reset the timed boards of that period.
 */
public class ResetScheduler {

    public ResetScheduler(LeaderHeads plugin) {
        // The first run comes after 20 ticks (one second), then every 1200 ticks, one minute at 20
        // ticks a second.
        new ResetTask().runTaskTimer(plugin, 20L, 1200L);
    }
}
