// Stand-in for the EscapeTheDragon plug-in's API: players' wins by UUID, set by a test.
package sv.file14.escapethedragon.api.event;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class API {

    public static final Map<UUID, Integer> wins = new ConcurrentHashMap<>();

    /** The player's wins; 0 when it has none. */
    public static int getWins(Player player) {
        Integer count = wins.get(player.getUniqueId());
        return count == null ? 0 : count;
    }
}
