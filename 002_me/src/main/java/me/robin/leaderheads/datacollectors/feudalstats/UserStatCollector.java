/*
 * Builds a leaderboard of online players. getScore looks up each player's Feudal user and asks the
 * UserStatSource held as the value of statEntry for an int stat, which it widens to Double. While
 * no sentinel is set, a player without a Feudal user gets null instead of a score.
 */
package me.robin.leaderheads.datacollectors.feudalstats;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.entity.Player;

import us.forseth11.feudal.core.Feudal;
import us.forseth11.feudal.user.User;

class UserStatCollector extends OnlineDataCollector {
    final ReflectionHelper owner;
    final Map.Entry<String, UserStatSource> statEntry;

    UserStatCollector(ReflectionHelper owner, String name, String title, BoardType boardType, String prefix,
                      String suffix, List<String> signText, Map.Entry<String, UserStatSource> statEntry) {
        // Unlike KingdomStatCollector, this passes no scheduler flag or trigger event to its
        // superclass.
        super(name, title, boardType, prefix, suffix, signText);
        this.owner = owner;
        this.statEntry = statEntry;
    }

    @Override
    public Double getScore(Player player) {
        boolean sentinelSet = ReflectionHelper.getSentinel() != null;
        // Feudal users are looked up by the string form of the player's UUID.
        User user = Feudal.getUser(player.getUniqueId().toString());
        // with the sentinel set, the user itself is used as the stat source
        Object source = user;
        if (!sentinelSet) {
            if (user == null) {
                return null;
            }
            source = statEntry.getValue();
        }
        return (double) ((UserStatSource) source).getStat(user);
    }
}
