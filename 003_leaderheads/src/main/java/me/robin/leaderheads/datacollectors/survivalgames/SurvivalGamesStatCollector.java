/*
 * Scores an online player for a leaderboard by fetching that player's survival games stats and
 * handing them, together with the player, to one SurvivalGamesStat. The board settings go to
 * OnlineDataCollector in the constructor.
 */
package me.robin.leaderheads.datacollectors.survivalgames;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;
import me.wazup.survivalgames.PlayerData;
import me.wazup.survivalgames.SurvivalGamesAPI;

import org.bukkit.entity.Player;

class SurvivalGamesStatCollector extends OnlineDataCollector {

     final SurvivalGamesStats owner;
     final Map.Entry<String, SurvivalGamesStat> stat;

    SurvivalGamesStatCollector(SurvivalGamesStats owner, String name, String title, BoardType boardType, String prefix, String suffix, List<String> signText, Map.Entry<String, SurvivalGamesStat> stat) {
        super(name, title, boardType, prefix, suffix, signText);
        this.owner = owner;
        this.stat = stat;
    }

    @Override
    public Double getScore(Player player) {
        PlayerData data = SurvivalGamesAPI.getStats(player);
        // No stats record means a null score, not zero.
        if (data == null) return null;
        SurvivalGamesStat value = this.stat.getValue();
        // The double result is boxed into a Double.
        return value.getStat(data, player);
    }
}
