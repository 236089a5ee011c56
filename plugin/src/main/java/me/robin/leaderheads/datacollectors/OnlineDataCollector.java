package me.robin.leaderheads.datacollectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * A board whose values are read from the players online; a player who left keeps the last value read.
 */
public abstract class OnlineDataCollector extends DataCollector {

    protected LeaderHeads plugin = LeaderHeads.getInstance();
    /**
     * Kept across updates and never cleared here, so a player who left keeps the last score read.
     */
    private final Map<UUID, Double> scores = new ConcurrentHashMap<>();

    public OnlineDataCollector(String name, String title, BoardType type, String prefix, String suffix, List<String> signText) {
        super(name, title, type, prefix, suffix, signText, true, null);
    }

    /** The player's value; null when it has none. */
    public abstract Double getScore(Player player);

    public List<Map.Entry<?, Double>> getAll() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            Double score = getScore(player);
            // A null score leaves the player's earlier value in place.
            if (score != null) {
                scores.put(player.getUniqueId(), score);
            }
        }
        // A list of the entries as they are now, for the caller to filter and sort.
        return new ArrayList<>(scores.entrySet());
    }

    @Override
    public List<Map.Entry<?, Double>> requestAll() {
        return getAll();
    }
}
