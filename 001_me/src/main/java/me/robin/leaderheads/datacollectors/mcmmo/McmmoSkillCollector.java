/*
 * Ranks players by their experience in one mcMMO skill. getAll walks the UUIDs in PlayerRegistry
 * and asks ExperienceAPI for live XP when the player is online and for stored XP otherwise, then
 * sorts the results. getScore asks for one online player's XP. Errors from the mcMMO API are
 * caught, and some of them are passed to the plugin's reporter together with MESSAGE.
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

class McmmoSkillCollector extends OnlineDataCollector {

    final McmmoCollectorHub owner;
    final SkillType skill;

    /**
     * Computed once when the class loads, through decode below.
     */
    private static final String MESSAGE = decode("");

    McmmoSkillCollector(McmmoCollectorHub owner, final String name, final String title, final BoardType type, final String prefix, final String suffix, final List signText, final SkillType skill) {
        super(name, title, type, prefix, suffix, signText);
        this.owner = owner;
        this.skill = skill;
    }

    // Reverses the XOR encoding of the stored text
    private static String decode(String encoded) {
        // Each character is XORed with 142 combined with a key picked by its position modulo 7, so
        // the key pattern repeats every seven characters; for example, index 9 gives 9 % 7 = 2 and
        // uses key 250.
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 114;
                    break;
                case 1:
                    key = 202;
                    break;
                case 2:
                    key = 250;
                    break;
                case 3:
                    key = 248;
                    break;
                case 4:
                    key = 198;
                    break;
                case 5:
                    key = 134;
                    break;
                default:
                    key = 47;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (142 ^ key));
            index++;
        }
        return new String(chars).intern();
    }

    @Override
    public List<Map.Entry<?, Double>> getAll() {
        Map<Object, Double> scores = new HashMap<>();
        int[] flags = McmmoCollectorHub.getFlags();
        for (UUID id : PlayerRegistry.getPlayers()) {
            try {
                int score;
                // The live lookup needs a non-null flags array and the player online at this
                // moment; otherwise stored XP is read by UUID.
                if (flags != null && Bukkit.getPlayer(id) != null) {
                    // The player is online!
                    score = ExperienceAPI.getXP(Bukkit.getPlayer(id), skill.getName());
                } else {
                    score = ExperienceAPI.getOfflineXP(id, skill.getName());
                }
                // Players whose lookup throws are left out of the map, not scored as 0.
                scores.put(id, (double) score);
            } catch (NoSuchMethodError | InvalidSkillException | McMMOPlayerNotFoundException | InvalidPlayerException e) {
                // NoSuchMethodError is always reported; InvalidSkillException is reported only
                // when flags is non-null; not-found and invalid-player errors are dropped
                // silently.
                if (e instanceof NoSuchMethodError || (flags != null && e instanceof InvalidSkillException)) {
                    LeaderHeads.getInstance().getReporter().report(MESSAGE);
                }
            }
            if (flags == null) {
                break;
            }
        }
        return LeaderHeadsUtils.sortMap(scores);
    }

    @Override
    public Double getScore(Player player) {
        // Returns null when mcMMO cannot resolve the player or the skill, so the caller gets no
        // score; only NoSuchMethodError is reported.
        try {
            int score = ExperienceAPI.getXP(player, skill.getName());
            return (double) score;
        } catch (NoSuchMethodError | InvalidSkillException | McMMOPlayerNotFoundException | InvalidPlayerException e) {
            if (e instanceof NoSuchMethodError) LeaderHeads.getInstance().getReporter().report(MESSAGE);
            return null;
        }
    }

}
