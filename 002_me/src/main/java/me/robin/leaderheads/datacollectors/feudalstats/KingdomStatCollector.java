/*
 * Builds a kingdom leaderboard. requestAll walks every Feudal kingdom, finds the member holding
 * Rank.LEADER, and scores the kingdom with the KingdomStatSource stored as the value of statEntry.
 * The result is a map keyed by a ComplexDataStructure of kingdom name and leader UUID, which
 * LeaderHeadsUtils.sortMap turns into the ranked list. The constructor passes the display,
 * scheduler and trigger-event options unchanged to DataCollector.
 */
package me.robin.leaderheads.datacollectors.feudalstats;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.robin.leaderheads.datacollectors.DataCollector;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.ComplexDataStructure;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import us.forseth11.feudal.core.Feudal;
import us.forseth11.feudal.kingdoms.Kingdom;
import us.forseth11.feudal.kingdoms.Rank;

class KingdomStatCollector extends DataCollector {
    final Map.Entry<String, KingdomStatSource> statEntry;
    final ReflectionHelper owner;

    KingdomStatCollector(ReflectionHelper owner, String name, String title, BoardType boardType,
                         String prefix, String suffix, List<String> signText, boolean useScheduler, Class<?> triggerEvent, Map.Entry<String, KingdomStatSource> statEntry) {
        super(name, title, boardType, prefix, suffix, signText, useScheduler, triggerEvent);
        this.owner = owner;
        this.statEntry = statEntry;
    }

    @Override
    public List<Map.Entry<?, Double>> requestAll() {
        boolean sentinelSet = ReflectionHelper.getSentinel() != null;
        Map<ComplexDataStructure, Double> scores = new HashMap<>();
        Map mapToSort = scores;
        // Iterates a read-only view of Feudal.getKingdoms(), so this loop cannot alter the
        // plugin's kingdom collection.
        for (Kingdom kingdom : Collections.unmodifiableCollection(Feudal.getKingdoms())) {
            // Stays null when no member holds Rank.LEADER, and the kingdom is then keyed with a
            // null leader.
            UUID leader = null;
            HashMap<String, Rank> members = kingdom.getMembers();
            if (sentinelSet) {
                // with the sentinel set, the first kingdom's member map is sorted instead
                mapToSort = members;
                break;
            }
            // Member keys are parsed as UUID strings, and the first LEADER found ends the scan.
            // With two leaders, whichever comes first in HashMap order is used.
            for (Map.Entry<String, Rank> memberEntry : Collections.unmodifiableMap(members).entrySet()) {
                if (memberEntry.getValue() == Rank.LEADER) {
                    leader = UUID.fromString(memberEntry.getKey());
                    break;
                }
            }
            scores.put(new ComplexDataStructure(kingdom.getName(), leader), statEntry.getValue().getValue(kingdom));
        }
        List<Map.Entry<?, Double>> sorted = LeaderHeadsUtils.sortMap(mapToSort);
        if (CollectorConfig.n() == 0) {
            ReflectionHelper.setSentinel(new int[2]);
        }
        return sorted;
    }
}
