/*
 * Turns a StatSource, held as the value of a map entry, into an online leaderboard collector, so
 * each player's score is that source's integer stat widened to a Double.
 */
package me.robin.leaderheads.datacollectors.playerstats;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.entity.Player;

class EntryScoreCollector extends OnlineDataCollector {

    final Map.Entry entry;
    final PlayerStatsHook hook;

    EntryScoreCollector(PlayerStatsHook hook, String name, String title, BoardType boardType, String prefix, String suffix, List<String> signText, Map.Entry entry) {
        super(name, title, boardType, prefix, suffix, signText);
        // The flag is captured before the check below, so a toggle stores the inverse of this
        // captured value.
        boolean flag = PlayerStatsHook.getFlag();
        this.hook = hook;
        this.entry = entry;
        // flips the shared hook flag whenever the collector flags are set
        if (CollectorConfig.getValue() != 0) {
            PlayerStatsHook.setFlag(!flag);
        }
    }

    @Override
    public Double getScore(Player player) {
        // The raw entry's value must be a StatSource; any other type throws ClassCastException
        // when a score is requested.
        return (double) ((StatSource) entry.getValue()).getStat(player);
    }
}
