/*
 * Supplies a leaderboard score for an online player from the stats plugin's cached per-player
 * stats, with the entry's StatValueGetter choosing which stat counts. The constructor passes
 * display settings to OnlineDataCollector and may replace the flags array shared through
 * PvpStatsProvider. getScore yields a number only when those shared flags are set and the player
 * has cached stats.
 */
package me.robin.leaderheads.datacollectors.pvpstats;

import com.github.games647.scoreboardstats.pvpstats.Database;
import com.github.games647.scoreboardstats.pvpstats.PlayerStats;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.entity.Player;

class PvpStatCollector extends OnlineDataCollector {

    final PvpStatsProvider source;
    /**
     * Only the entry's value is read here; its key plays no part in scoring.
     */
    final Map.Entry<String, StatValueGetter> entry;

    PvpStatCollector(PvpStatsProvider source, String name, String title, BoardType type, String prefix, String suffix, List signText, Map.Entry<String, StatValueGetter> entry) {
        super(name, title, type, prefix, suffix, signText);
        this.source = source;
        this.entry = entry;
        // The flags are static on PvpStatsProvider, so replacing them with four null slots affects
        // every collector reading them.
        if (!CollectorConfig.isActive()) {
            PvpStatsProvider.setFlags(new String[4]);
        }
    }

    @Override
    public Double getScore(Player player) {
        // Read once so both checks below see the same array.
        final String[] flags = PvpStatsProvider.getFlags();
        Database statsDatabase = source.plugin.getStatsDatabase();
        if (flags != null) {
            // A missing database is reported through the LeaderHeads reporter, and the player gets
            // no score.
            if (statsDatabase == null) {
                LeaderHeads.getInstance().getReporter().report(PvpStatCollector.errorMessage);
                return null;
            }
            statsDatabase = source.plugin.getStatsDatabase();
        }
        PlayerStats stats = statsDatabase.getCachedStats(player);
        if (flags != null) {
            if (stats == null) {
                return null;
            }
            // The int stat is widened, so 12 kills becomes 12.0.
            return (double) entry.getValue().score(stats);
        }
        return null;
    }

    private static final String errorMessage = decode("").intern();

    // Reverses the XOR encoding applied to embedded strings
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        // Each char is XORed with 150 ^ key, with the key chosen by i % 7, so positions 0 and 7
        // share a key; running it twice returns the input.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 208;
                    break;
                case 1:
                    key = 155;
                    break;
                case 2:
                    key = 32;
                    break;
                case 3:
                    key = 33;
                    break;
                case 4:
                    key = 171;
                    break;
                case 5:
                    key = 14;
                    break;
                default:
                    key = 5;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (150 ^ key));
        }
        return new String(chars);
    }
}
