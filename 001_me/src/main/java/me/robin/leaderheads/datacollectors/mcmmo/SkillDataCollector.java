/*
 * Builds leaderboard data from mcMMO levels of the one skill held in skillType. getAll walks every
 * UUID from PlayerRegistry, reads each level through the online or offline ExperienceAPI call, and
 * hands the UUID-to-level map to LeaderHeadsUtils.sortMap. getScore reads the level for a single
 * online player. Caught API errors either go to the plugin's reporter or are dropped silently.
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

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.players.PlayerRegistry;
import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

class SkillDataCollector
extends OnlineDataCollector {
    final SkillType skillType;
    final McmmoCollectorHub owner;

    /**
     * decode picks a key by character index modulo 7, so this array needs at least seven entries.
     */
    private static final int[] DECODE_KEYS = {144, 10, 208, 53, 220, 211, 88};
    /**
     * Static fields initialise in source order, so this line must stay below DECODE_KEYS, which
     * decode reads.
     */
    private static final String errorMessage = decode("");

    SkillDataCollector(McmmoCollectorHub owner, String name, String title, BoardType type, String prefix, String suffix, List signText, SkillType skillType) {
        super(name, title, type, prefix, suffix, signText);
        this.owner = owner;
        this.skillType = skillType;
    }

    // XOR-decodes an embedded string literal
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            // For example, index 8 uses DECODE_KEYS[1], which is 10. XORing with the same value
            // twice restores the character, so decode is its own inverse.
            chars[i] = (char) (chars[i] ^ (182 ^ DECODE_KEYS[i % 7]));
            i++;
        }
        return new String(chars).intern();
    }

    @Override
    public List<Map.Entry<?, Double>> getAll() {
        HashMap map = new HashMap();
        for (UUID uuid : PlayerRegistry.getPlayers()) {
            try {
                int level;
                // Online players go through the Player overload, and everyone else is looked up by
                // UUID.
                if (Bukkit.getPlayer(uuid) != null) {
                    level = ExperienceAPI.getLevel(Bukkit.getPlayer(uuid), this.skillType.getName());
                } else {
                    level = ExperienceAPI.getLevelOffline(uuid, this.skillType.getName());
                }
                map.put(uuid, (double) level);
            }
            catch (NoSuchMethodError | InvalidSkillException | McMMOPlayerNotFoundException | InvalidPlayerException e) {
                // A player who cannot be found gets no report and is simply left out of the map.
                if (e instanceof NoSuchMethodError || e instanceof InvalidSkillException) {
                    LeaderHeads.getInstance().getReporter().report(errorMessage);
                }
            }
        }
        return LeaderHeadsUtils.sortMap(map);
    }

    @Override
    public Double getScore(Player player) {
        try {
            return (double) ExperienceAPI.getLevel(player, this.skillType.getName());
        }
        catch (NoSuchMethodError | InvalidSkillException | McMMOPlayerNotFoundException | InvalidPlayerException e) {
            // Unlike getAll, an InvalidSkillException is not reported here, but every caught error
            // still yields null.
            if (e instanceof NoSuchMethodError) {
                LeaderHeads.getInstance().getReporter().report(errorMessage);
            }
            return null;
        }
    }
}
