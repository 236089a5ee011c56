// Stand-in for the SurvivalGames plug-in (me.wazup): its API, holding each player's statistics by UUID.
package me.wazup.survivalgames;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class SurvivalGamesAPI {

    /** Each player's statistics, by UUID; a player without an entry has none. */
    public static final Map<UUID, PlayerData> players = new ConcurrentHashMap<>();

    public static PlayerData getStats(Player player) {
        return players.get(player.getUniqueId());
    }
}
