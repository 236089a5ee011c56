// Stand-in for the EggWars plug-in's (es.minetsii) API: the data it keeps of every player it has seen.
package es.minetsii.eggwars.api;

import es.minetsii.eggwars.objects.PlayerData;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class EwAPI {

    /** Each player's data, by UUID, as a test or the console sets it. */
    public static final Map<UUID, PlayerData> players = new ConcurrentHashMap<>();

    /** The player's data; a player seen for the first time starts with nothing counted. */
    public static PlayerData getDataPlayer(Player player) {
        return players.computeIfAbsent(player.getUniqueId(), uuid -> new PlayerData());
    }
}
