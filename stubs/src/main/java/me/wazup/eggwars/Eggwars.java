// Stand-in for the Eggwars plug-in (me.wazup): its API object, holding each player's data by UUID.
package me.wazup.eggwars;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class Eggwars {

    public static Eggwars api = new Eggwars();

    /** Each player's data, by UUID; a player without an entry has none. */
    public final Map<UUID, PlayerData> players = new ConcurrentHashMap<>();

    public PlayerData getPlayerData(Player player) {
        return players.get(player.getUniqueId());
    }
}
