// Stand-in for the SpeedBuilders plug-in: players' statistics by kind and UUID, set by a test.
package net.playfriik.speedbuilders;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class SpeedBuilders {

    private static final SpeedBuilders instance = new SpeedBuilders();

    public final Map<StatsType, Map<UUID, Integer>> values = new ConcurrentHashMap<>();

    public static SpeedBuilders getInstance() {
        return instance;
    }

    /** The player's count of that kind; 0 when it has none. */
    public int getStats(StatsType type, Player player) {
        Map<UUID, Integer> counts = values.get(type);
        Integer count = counts == null ? null : counts.get(player.getUniqueId());
        return count == null ? 0 : count;
    }
}
