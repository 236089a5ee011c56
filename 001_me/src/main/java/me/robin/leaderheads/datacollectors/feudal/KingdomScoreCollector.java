/*
 * Builds a kingdom leaderboard. For each Feudal kingdom it finds the member ranked leader, scores
 * the kingdom with the KingdomStatFunction held in the entry's value, and returns every score
 * sorted by the shared utility. Each row is keyed by the kingdom name paired with the leader's
 * UUID, so the leader stands in as the row's owner.
 */
package me.robin.leaderheads.datacollectors.feudal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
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

class KingdomScoreCollector extends DataCollector {

    final FeudalCollectorHub owner;
    /**
     * Only the value of this entry is read, and it must be a KingdomStatFunction, or the cast in
     * requestAll throws ClassCastException.
     */
    final Map.Entry kingdomFunction;

    KingdomScoreCollector(FeudalCollectorHub owner, final String name, final String title, final BoardType type, final String prefix, final String suffix, final List signText, final boolean useScheduler, final Class triggerEvent, final Map.Entry kingdomFunction) {
        super(name, title, type, prefix, suffix, signText, useScheduler, triggerEvent);
        this.owner = owner;
        this.kingdomFunction = kingdomFunction;
    }

    @Override
    public List<Map.Entry<?, Double>> requestAll() {
        boolean flag = FeudalCollectorHub.isFlagSet();
        Map<Object, Double> scores = new HashMap<>();
        // The hub flag is captured before scoring so that it can be flipped from this value once
        // all kingdoms are done.
        for (Kingdom kingdom : Collections.unmodifiableCollection(Feudal.getKingdoms())) {
            HashMap<String, Rank> kingdomMembers = kingdom.getMembers();
            Iterator<Map.Entry<String, Rank>> iterator = Collections.unmodifiableMap(kingdomMembers).entrySet().iterator();
            // The kingdom's leader is shown as the owner of the entry
            UUID id = null;
            while (iterator.hasNext()) {
                Map.Entry<String, Rank> member = iterator.next();
                // The first member with rank LEADER wins; if there is none, id stays null and the
                // kingdom is still scored and listed.
                if (member.getValue() == Rank.LEADER) {
                    // Member keys are parsed as UUID strings, so a key that does not parse makes
                    // fromString throw IllegalArgumentException and the whole request fails.
                    id = UUID.fromString(member.getKey());
                    break;
                }
            }
            scores.put(new ComplexDataStructure(kingdom.getName(), id), ((KingdomStatFunction) kingdomFunction.getValue()).evaluate(kingdom));
        }
        // Sorting runs once, after every kingdom has a score.
        List<Map.Entry<?, Double>> result = LeaderHeadsUtils.sortMap(scores);
        // Unless the config is flagged, the shared hub flag is inverted, which changes how the
        // user stat functions that read isFlagSet treat missing values on their next call.
        if (!CollectorConfig.isFlagged()) {
            FeudalCollectorHub.setFlag(!flag);
        }
        return result;
    }

}
