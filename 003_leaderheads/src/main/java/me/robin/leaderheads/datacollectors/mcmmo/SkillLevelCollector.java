/*
 * Builds leaderboard scores from the mcMMO level of one skill. getAll walks the UUIDs from
 * PlayerRegistry, using ExperienceAPI's online lookup when the Bukkit player is online and
 * SkillNameRegistry returns a name list, and the offline lookup otherwise, then passes the map to
 * LeaderHeadsUtils.sortMap. getScore reads one online player's level. A player whose lookup throws
 * gets no score, and some failures are reported under logKey, which the static initializer builds
 * once at class load.
 */
package me.robin.leaderheads.datacollectors.mcmmo;

import com.gmail.nossr50.api.ExperienceAPI;
import com.gmail.nossr50.api.exceptions.InvalidPlayerException;
import com.gmail.nossr50.api.exceptions.InvalidSkillException;
import com.gmail.nossr50.api.exceptions.McMMOPlayerNotFoundException;
import com.gmail.nossr50.datatypes.skills.SkillType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.robin.leaderheads.utils.LeaderHeadsUtils;
import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.players.PlayerRegistry;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

class SkillLevelCollector extends OnlineDataCollector {
    /**
     * The skill being ranked; its getName() is the string passed to each ExperienceAPI call.
     */
    final SkillType skillType;
    final SkillNameRegistry parent;
    /**
     * Key handed to the reporter for reportable lookup failures, assigned once in the static
     * initializer.
     */
    private static final String logKey;

    SkillLevelCollector(SkillNameRegistry parent, String name, String title, BoardType type, String prefix, String suffix, List signText, SkillType skillType) {
        super(name, title, type, prefix, suffix, signText);
        this.parent = parent;
        this.skillType = skillType;
    }

    @Override
    public List<Map.Entry<?, Double>> getAll() {
        // Keyed by UUID, so each player appears at most once, and a player whose lookup throws is
        // simply absent.
        HashMap<UUID, Double> scores = new HashMap<UUID, Double>();
        // Fetched once per call; whether it is null decides both the lookup path and whether
        // InvalidSkillException is reported.
        String[] skillNames = SkillNameRegistry.names();
        for (UUID playerId : PlayerRegistry.getPlayers()) {
            try {
                int level;
                // Both conditions must hold for the online path, so an online player with the list
                // present uses getLevel, and the same player after logging out uses
                // getLevelOffline.
                if (skillNames != null && Bukkit.getPlayer(playerId) != null) {
                    level = ExperienceAPI.getLevel(Bukkit.getPlayer(playerId), this.skillType.getName());
                } else {
                    // without the name list the offline lookup is repeated
                    do {
                        level = ExperienceAPI.getLevelOffline(playerId, this.skillType.getName());
                    } while (skillNames == null);
                }
                // The int level is widened to the shared Double score type, so level 37 becomes
                // 37.0.
                scores.put(playerId, Double.valueOf(level));
            }
            catch (NoSuchMethodError | InvalidSkillException | McMMOPlayerNotFoundException | InvalidPlayerException e) {
                // NoSuchMethodError, raised when the loaded mcMMO lacks the called method, is
                // always reported; InvalidSkillException only when the name list exists;
                // player-not-found errors never.
                boolean report = e instanceof NoSuchMethodError;
                if (skillNames != null && !report) {
                    report = e instanceof InvalidSkillException;
                }
                if (report) {
                    this.plugin.getReporter().report(logKey);
                }
            }
            if (skillNames == null) break;
        }
        // sortMap receives only successful entries, so with no players or all lookups failing it
        // gets an empty map.
        return LeaderHeadsUtils.sortMap(scores);
    }

    @Override
    public Double getScore(Player player) {
        try {
            return Double.valueOf(ExperienceAPI.getLevel(player, this.skillType.getName()));
        }
        catch (NoSuchMethodError | InvalidSkillException | McMMOPlayerNotFoundException | InvalidPlayerException e) {
            if (e instanceof NoSuchMethodError) {
                plugin.getReporter().report(logKey);
            }
            // Null rather than zero marks a player without a score, so callers must handle a null
            // return.
            return null;
        }
    }

    static {
        char[] chars = "".toCharArray();
        int index = 0;
        // each char is xor'ed with 103 and a seven-entry key
        while (index < chars.length) {
            // The key entry is chosen by position mod 7, so index 8 reuses the entry of index 1.
            int keyIndex = index % 7;
            int mask = 103 ^ (keyIndex != 0 ? (keyIndex != 1 ? (keyIndex != 2 ? (keyIndex != 3 ? (keyIndex != 4 ? (keyIndex != 5 ? 63 : 18) : 93) : 242) : 131) : 82) : 153);
            chars[index] = (char)(chars[index] ^ mask);
            ++index;
        }
        // Interned so logKey refers to the pooled String instance for that text.
        logKey = new String(chars).intern();
    }
}
