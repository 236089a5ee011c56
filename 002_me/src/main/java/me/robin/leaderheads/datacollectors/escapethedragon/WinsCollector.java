/*
 * Defines an online-player leaderboard collector whose score is a player's escapethedragon win
 * count, read through the PlayerRankMapper stored as the value of the entry it receives.
 * Constructing one may toggle a static flag shared on WinsCollectorGroup.
 */
package me.robin.leaderheads.datacollectors.escapethedragon;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.functions.PlayerRankMapper;

import org.bukkit.entity.Player;

class WinsCollector
extends OnlineDataCollector {

    final Map.Entry scorerEntry;
    final WinsCollectorGroup group;

    WinsCollector(WinsCollectorGroup group, String name, String title, BoardType type, String prefix, String suffix, List signText, Map.Entry scorerEntry) {
        super(name, title, type, prefix, suffix, signText);
        // The flag is read before the fields are set. Only when the configured mode is non-zero is
        // it written back inverted, so each such construction flips it once.
        boolean flag = WinsCollectorGroup.getFlag();
        this.group = group;
        this.scorerEntry = scorerEntry;
        if (CollectorConfig.getMode() != 0) {
            WinsCollectorGroup.setFlag(!flag);
        }
    }

    /**
     * The entry's value must be a PlayerRankMapper or the cast throws ClassCastException; the int
     * result is boxed as a Double.
     */
    @Override
    public Double getScore(Player player) {
        return Double.valueOf(((PlayerRankMapper)this.scorerEntry.getValue()).getRank(player));
    }
}
