/*
 * Gets a player's SkyGiants score for an online leaderboard collector. The constructor keeps the
 * shared stats holder and a map entry whose value is a ScoreProvider, and may set the shared kinds
 * array. getScore hands the player to that provider only when kinds is set and the stats API has a
 * database; otherwise it returns null.
 */
package me.robin.leaderheads.datacollectors.ax;

import com.andrei1058.skygiants.api.StatsAPI;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.functions.ScoreProvider;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.entity.Player;

class SkyGiantsCollector extends OnlineDataCollector {
    SkyGiantsCollector(SkyGiantsStats stats, String name, String title, BoardType type, String prefix, String suffix, List signText, Map.Entry source) {
        super(name, title, type, prefix, suffix, signText);
        this.stats = stats;
        this.source = source;
        // Kinds is static state on SkyGiantsStats, so any collector whose check() passes sets it
        // to a new two-slot array, and getScore in every collector waits on it being non-null.
        if (CollectorConfig.check()) {
            SkyGiantsStats.setKinds(new CollectorConfig[2]);
        }
    }

    @Override
    public Double getScore(Player player) {
        CollectorConfig[] kinds = SkyGiantsStats.getKinds();
        if (kinds != null) {
            StatsAPI api = SkyGiantsStats.getApi(this.stats);
            if (!api.hasDatabase()) {
                LeaderHeads.getInstance().getReporter().report(NO_DATABASE_MESSAGE);
                return null;
            }
            // The entry's value must be a ScoreProvider such as KillsSource, else the cast throws
            // ClassCastException; the entry's key is not read.
            return ((ScoreProvider) this.source.getValue()).getScore(player);
        }
        return null;
    }

   final SkyGiantsStats stats;
   final Map.Entry source;
   /**
    * Text sent to the reporter when the stats API has no database; set once in the static block.
    */
   private static final String NO_DATABASE_MESSAGE;

   // Decodes the message string.
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      do {
         int key;
         switch (index % 7) {
            case 0:
               key = 220;
               break;
            case 1:
               key = 227;
               break;
            case 2:
               key = 74;
               break;
            case 3:
               key = 90;
               break;
            case 4:
               key = 205;
               break;
            case 5:
               key = 204;
               break;
            default:
               key = 108;
               break;
         }
         chars[index] = (char) (chars[index] ^ (182 ^ key));
         index++;
      } while (index < length);
      NO_DATABASE_MESSAGE = new String(chars).intern();
   }
}
