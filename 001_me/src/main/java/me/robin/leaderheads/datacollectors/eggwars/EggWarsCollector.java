/*
 * Supplies scores for online players to a leaderboard. getScore looks up the player's PlayerData
 * through EwAPI and passes it to the ScoreFunction stored as the value of the map entry given at
 * construction, so the statistic shown depends only on that entry. The constructor forwards the
 * display settings to OnlineDataCollector and calls EggWarsBoards.nextKey. When
 * CollectorConfig.verify returns false, it also calls EggWarsBoards.checkKey with the string built
 * once in the static initializer.
 */
package me.robin.leaderheads.datacollectors.eggwars;

import es.minetsii.eggwars.api.EwAPI;
import es.minetsii.eggwars.objects.PlayerData;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.entity.Player;

class EggWarsCollector extends OnlineDataCollector {

    final Map.Entry entry;
    final EggWarsBoards owner;
    private static final String lookupKey;

    static {
        // the text is stored encoded and decoded once when the class loads
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int key;
            // The key repeats every seven positions, so index 9 uses the same key as index 2,
            // which is 244.
            switch (index % 7) {
                case 0:
                    key = 114;
                    break;
                case 1:
                    key = 131;
                    break;
                case 2:
                    key = 244;
                    break;
                case 3:
                    key = 126;
                    break;
                case 4:
                    key = 92;
                    break;
                case 5:
                    key = 153;
                    break;
                default:
                    key = 238;
                    break;
            }
            // XOR with (192 ^ key) is its own inverse, so applying the same key sequence twice
            // gives back the input characters.
            chars[index] = (char) (chars[index] ^ (192 ^ key));
            index++;
        } while (index < length);
        lookupKey = new String(chars).intern();
    }

    EggWarsCollector(EggWarsBoards owner, String name, String title, BoardType type, String prefix, String suffix, List<String> signText, Map.Entry entry) {
        super(name, title, type, prefix, suffix, signText);
        EggWarsBoards.nextKey();
        this.owner = owner;
        this.entry = entry;
        if (!CollectorConfig.verify()) {
            EggWarsBoards.checkKey(lookupKey);
        }
    }

    @Override
    public Double getScore(Player player) {
        PlayerData pd = EwAPI.getDataPlayer(player);
        // The entry value must be a ScoreFunction or this cast throws ClassCastException; the
        // double result is boxed into the returned Double.
        return ((ScoreFunction)this.entry.getValue()).computeScore(pd);
    }
}
