package me.robin.leaderheads.datacollectors.feudalstats;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.entity.Player;

import us.forseth11.feudal.core.Feudal;
import us.forseth11.feudal.user.User;

/**
 * Online leaderboard that scores each player by the UserStatSource held in the entry's value.
 */
class UserStatCollector extends OnlineDataCollector {
    final ReflectionHelper owner;
    final Map.Entry<String, UserStatSource> prof;

    UserStatCollector(ReflectionHelper owner, String identifier, String playerDisplayName, BoardType boardType, String prefix,
                      String suffix, List<String> aliases, Map.Entry<String, UserStatSource> que) {
        super(identifier, playerDisplayName, boardType, prefix, suffix, aliases);
        this.owner = owner;
        this.prof = que;
    }

    @Override
    public Double getScore(Player player) {
        boolean act1 = ReflectionHelper.getSentinel() != null;
        // Feudal looks users up by the player's UUID in string form.
        User user = Feudal.getUser(player.getUniqueId().toString());
        // with the sentinel set, the user itself is used as the stat source
        Object source = user;
        if (!act1) {
            // A player with no Feudal user gets a null score instead of 0.
            if (user == null) {
                return null;
            }
            source = prof.getValue();
        }
        // The int stat is widened to the Double the leaderboard expects.
        return (double) ((UserStatSource) source).getStat(user);
    }
}
