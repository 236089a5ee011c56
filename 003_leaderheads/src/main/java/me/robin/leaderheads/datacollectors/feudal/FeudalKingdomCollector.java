/*
 * Builds a kingdom leaderboard from the Feudal plugin. requestAll walks the kingdoms Feudal
 * reports and keys each one by its name paired with the UUID of a member ranked LEADER. It scores
 * each kingdom with the KingdomValue held as the accessor entry's value and returns the pairs as
 * the list built by LeaderHeadsUtils.sortMap. Because the scoring strategy is passed in, one
 * collector class serves several kingdom boards.
 */
package me.robin.leaderheads.datacollectors.feudal;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.robin.leaderheads.utils.LeaderHeadsUtils;
import me.robin.leaderheads.datacollectors.DataCollector;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.ComplexDataStructure;

import us.forseth11.feudal.core.Feudal;
import us.forseth11.feudal.kingdoms.Kingdom;
import us.forseth11.feudal.kingdoms.Rank;

class FeudalKingdomCollector extends DataCollector {
    /**
     * Only the entry's value, the scoring strategy, is read in this class; the key is never used
     * here.
     */
    final Map.Entry<?, KingdomValue> accessor;
    final FeudalManager manager;
    private static final String FLAG_VALUE = decode("");

    // Strings are stored XOR-encoded and decoded once at class load.
    private static String decode(String encoded) {
        // toCharArray gives a fresh array, so the XOR edits below never touch the argument; each
        // char is XORed with 164 ^ key, with the key cycling through seven values by index, so
        // index 8 uses index % 7 = 1 and key 75, and running the same function twice returns the
        // input.
        final char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            final int key;
            switch (index % 7) {
                case 0:
                    key = 206;
                    break;
                case 1:
                    key = 75;
                    break;
                case 2:
                    key = 33;
                    break;
                case 3:
                    key = 39;
                    break;
                case 4:
                    key = 66;
                    break;
                case 5:
                    key = 231;
                    break;
                default:
                    key = 24;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (164 ^ key));
        }
        // intern returns the pooled canonical instance, so equal decoded strings share one object.
        return new String(chars).intern();
    }

    /**
     * Display, scheduling and trigger settings go to DataCollector; the accessor decides which
     * metric is scored.
     */
    FeudalKingdomCollector(FeudalManager manager, String name, String title, BoardType boardType, String prefix, String suffix, List<String> signText, boolean useScheduler, Class<?> triggerEvent, Map.Entry<?, KingdomValue> accessor) {
        super(name, title, boardType, prefix, suffix, signText, useScheduler, triggerEvent);
        this.manager = manager;
        this.accessor = accessor;
    }

    @Override
    public List<Map.Entry<?, Double>> requestAll() {
        // Keys pair the kingdom name with its leader UUID so the board can show both.
        final Map<ComplexDataStructure<String, UUID>, Double> scores = new HashMap<>();
        for (Kingdom kingdom : Collections.unmodifiableCollection(Feudal.getKingdoms())) {
            // Stays null when no member holds Rank.LEADER, so such a kingdom is keyed with a null
            // UUID.
            UUID leader = null;
            HashMap<String, Rank> members = kingdom.getMembers();
            // Member keys are UUID strings; UUID.fromString throws IllegalArgumentException on a
            // malformed key, and the break keeps the first leader found in HashMap order, which is
            // unspecified when there are several.
            for (Map.Entry<String, Rank> member : Collections.unmodifiableMap(members).entrySet()) {
                if (member.getValue() == Rank.LEADER) {
                    leader = UUID.fromString(member.getKey());
                    break;
                }
            }
            // The metric runs once per kingdom during the walk, so its cost scales with the number
            // of kingdoms.
            scores.put(new ComplexDataStructure<>(kingdom.getName(), leader), accessor.getValue().measure(kingdom));
        }
        final List<Map.Entry<?, Double>> list = LeaderHeadsUtils.sortMap(scores);
        if (CollectorConfig.getFlags() == null) FeudalManager.setFlag(FLAG_VALUE);
        return list;
    }
}
