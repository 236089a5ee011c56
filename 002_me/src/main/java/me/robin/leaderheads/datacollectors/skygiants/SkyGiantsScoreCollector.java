/*
 * Adapts one named SkyGiants statistic to the online leaderboard collector. The constructor passes
 * the display settings to OnlineDataCollector and keeps a name-to-ScoreProvider entry, and
 * getScore hands each player to that entry's provider. Before delegating, getScore checks a static
 * flow state shared through SkyGiantsStats and whether the stats API has a database, and it
 * returns null if either check fails. The static initializer builds the message reported when the
 * database is absent, so the message exists before any instance runs.
 */
package me.robin.leaderheads.datacollectors.skygiants;

import com.andrei1058.skygiants.api.StatsAPI;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.functions.ScoreProvider;

import org.bukkit.entity.Player;

class SkyGiantsScoreCollector
extends OnlineDataCollector {
    final SkyGiantsStats source;
    private static final String logMessage;
    /**
     * The key is the statistic's name, and getScore uses only the value, the ScoreProvider.
     */
    final Map.Entry<String, ScoreProvider> scoreEntry;

    static {
        char[] chars = ""
                .toCharArray();
        int length = chars.length;
        int index = 0;
        // Decodes the message by XOR with a rotating key
        while (index < length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 52;
                    break;
                case 1:
                    key = 36;
                    break;
                case 2:
                    key = 222;
                    break;
                case 3:
                    key = 234;
                    break;
                case 4:
                    key = 107;
                    break;
                case 5:
                    key = 84;
                    break;
                default:
                    key = 72;
                    break;
            }
            // Each char is XORed with 67 and with the key chosen by its index mod 7, so positions
            // 0 and 7 share a key.
            chars[index] = (char) (chars[index] ^ (67 ^ key));
            index++;
        }
        logMessage = new String(chars).intern();
    }

    SkyGiantsScoreCollector(SkyGiantsStats skyGiantsStats, String name, String title, BoardType boardType, String prefix, String suffix, List signText, Map.Entry<String, ScoreProvider> scoreEntry) {
        super(name, title, boardType, prefix, suffix, signText);
        // The counter is read before any check and is written back, incremented by one, only when
        // CollectorConfig.getFlowFlag() is nonzero.
        int counter = SkyGiantsStats.getFlowCounter();
        this.source = skyGiantsStats;
        this.scoreEntry = scoreEntry;
        if (CollectorConfig.getFlowFlag() != 0) {
            counter++;
            SkyGiantsStats.setFlowState(counter);
        }
    }

    @Override
    public Double getScore(Player player) {
        // A zero flow state returns null before the stats API is even looked up.
        if (SkyGiantsStats.getFlowState() == 0) return null;
        StatsAPI statsApi = SkyGiantsStats.getApi(this.source);
        // Without a database, the prepared message goes to the plugin's reporter and null is
        // returned, so the score provider is never asked.
        if (!statsApi.hasDatabase()) {
            LeaderHeads.getInstance().getReporter().report(logMessage);
            return null;
        }
        return this.scoreEntry.getValue().getScore(player);
    }
}
