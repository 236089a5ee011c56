/*
 * Scores one online player for a user leaderboard. It looks up the Feudal user by the player's
 * UUID string, applies the UserStatFunction held in the entry's value, and widens the int result
 * to Double.
 */
package me.robin.leaderheads.datacollectors.feudal;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.entity.Player;

import us.forseth11.feudal.core.Feudal;
import us.forseth11.feudal.user.User;

class UserStatScoreCollector extends OnlineDataCollector {

    final FeudalCollectorHub owner;
    /**
     * Only the value of this entry is read, and it must be a UserStatFunction.
     */
    final Map.Entry entry;

    UserStatScoreCollector(FeudalCollectorHub owner, final String name, final String title, final BoardType type, final String prefix, final String suffix, final List signText, final Map.Entry entry) {
        super(name, title, type, prefix, suffix, signText);
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public Double getScore(Player player) {
        boolean flag = FeudalCollectorHub.isFlagSet();
        User user = Feudal.getUser(player.getUniqueId().toString());
        // While the hub flag is set, a player with no Feudal user gets null, meaning no score,
        // rather than a number.
        if (flag) {
            if (user == null) {
                return null;
            }
        }
        return (double) ((UserStatFunction) entry.getValue()).evaluate(user);
    }

}
