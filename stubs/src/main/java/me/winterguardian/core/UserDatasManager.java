// Stand-in for the MobRacers core's store of players' data: a map by UUID that a test fills.
package me.winterguardian.core;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.OfflinePlayer;

public class UserDatasManager {

    public final Map<UUID, UserData> users = new ConcurrentHashMap<>();

    /** The player's stored data; null when the player has none. */
    public UserData getUserData(OfflinePlayer player) {
        return users.get(player.getUniqueId());
    }
}
