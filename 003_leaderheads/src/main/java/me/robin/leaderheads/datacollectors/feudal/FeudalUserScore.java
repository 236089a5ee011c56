/*
 * Scores an online player for a Feudal user board by looking up their Feudal User by the string
 * form of the player's UUID and applying the UserValue from the conversion entry.
 */
package me.robin.leaderheads.datacollectors.feudal;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.entity.Player;

import us.forseth11.feudal.core.Feudal;
import us.forseth11.feudal.user.User;

class FeudalUserScore extends OnlineDataCollector {
    FeudalUserScore(FeudalManager manager, String name, String title, BoardType boardType, String prefix, String suffix, List<String> signText, final Map.Entry<?, UserValue> conversion) {
        super(name, title, boardType, prefix, suffix, signText);
        this.manager = manager;
        this.conversion = conversion;
    }

    final Map.Entry<?, UserValue> conversion;
    final FeudalManager manager;

    @Override
    public Double getScore(Player player) {
        final User user = Feudal.getUser(player.getUniqueId().toString());
        // With no Feudal user the result is null rather than zero; otherwise the int from measure
        // is widened to double and boxed.
        return (user == null) ? null : (double) conversion.getValue().measure(user);
    }
}
