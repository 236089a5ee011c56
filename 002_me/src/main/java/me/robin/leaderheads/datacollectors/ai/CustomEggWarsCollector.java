/*
 * Scores online players for a leaderboard by fetching each player's EggWars data and handing it to
 * a pluggable stat function.
 */
package me.robin.leaderheads.datacollectors.ai;

import es.minetsii.eggwars.api.EwAPI;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.entity.Player;

class CustomEggWarsCollector extends OnlineDataCollector {

    /**
     * getScore reads only this entry's value, the stat function.
     */
    private final Map.Entry<String, PlayerStatFunction> scoreEntry;

    CustomEggWarsCollector(String name, String title, BoardType boardType,
                           String prefix, String suffix,
                           List<String> signText,
                           Map.Entry<String, PlayerStatFunction> scoreEntry) {
        super(name, title, boardType, prefix, suffix, signText);
        this.scoreEntry = scoreEntry;
    }

    @Override public Double getScore(Player player) {
        // Fetches the player's data on every call with no caching, then autoboxes the function's
        // double result into a Double.
        return scoreEntry.getValue().computeValue(EwAPI.getDataPlayer(player));
    }
}
