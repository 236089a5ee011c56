/*
 * Builds one course-stat leaderboard. For each registered player UUID it loads CourseStats, from
 * the live player when online or from stored user data otherwise, and turns them into a score with
 * the entry's mapper. It then passes the UUID-to-score map to the plugin's sorter and returns the
 * ranked entries.
 */
package me.robin.leaderheads.datacollectors.bp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.players.PlayerRegistry;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.lookups.CourseStatsMapper;
import me.robin.leaderheads.objects.DataRequester;
import me.winterguardian.core.Core;
import me.winterguardian.mobracers.stats.CourseStats;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

class PlayerStatsRequester extends DataRequester {

    /**
     * The entry's value is the mapper applied to every loaded stats object.
     */
    PlayerStatsRequester(CourseStatsCollectors collectors, Map.Entry<String, CourseStatsMapper> entry) {
        this.collectors = collectors;
        this.entry = entry;
    }

    @Override
    public List<Map.Entry<Object, Object>> getData(LeaderHeads leaderheads){
        // Keyed by UUID, so each player holds at most one score.
        Map<UUID, Integer> scores = new HashMap<UUID, Integer>();
        for (UUID uuid : PlayerRegistry.getPlayers()) {
            CourseStats stats = null;
            try {
                // Online players are read directly, others from their stored user data
                @SuppressWarnings("deprecation")
                Player player = Bukkit.getPlayer(uuid);
                if (player != null)
                    stats = CourseStats.get(Bukkit.getPlayer(uuid));
                else
                    stats = new CourseStats(Bukkit.getOfflinePlayer(uuid), Core.getUserDatasManager().getUserData(Bukkit.getOfflinePlayer(uuid)));
            } catch (Exception e) {
                // players whose stats cannot be loaded are skipped
            }
            if (stats == null) continue;
            // The cast sits outside the try, so a mapper returning a non-Integer aborts the whole
            // call with a ClassCastException. A null result is stored as a null score.
            scores.put(uuid, (Integer) entry.getValue().map(stats));

        }
        List<Map.Entry<Object, Object>> sorted = leaderheads.getSorter().sort(scores);
        // The state is updated only when no collector flags are configured. The sorted list is
        // returned either way.
        if (CollectorConfig.getFlags() == null)
            CourseStatsCollectors.setState(lookupKey);
        return sorted;
    }

    final Map.Entry<String, CourseStatsMapper> entry;
    final CourseStatsCollectors collectors;
    private static final String lookupKey = "";
}
