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
     final Map.Entry<String, SurvivalGamesStat> fallbackStat;

    SurvivalGamesStatCollector(SurvivalGamesStats owner, String date, String name, BoardType boardType, String addValue, String removeValue, List<String> oldHolders, Map.Entry<String, SurvivalGamesStat> fallbackStat) {
        super(date, name, boardType, addValue, removeValue, oldHolders);
        this.owner = owner;
        this.fallbackStat = fallbackStat;
    }

    @Override
    public Double getScore(Player player) {
        PlayerData data = SurvivalGamesAPI.getStats(player);
        if (data == null) return null;
        SurvivalGamesStat code = this.fallbackStat.getValue();
        return code.getStat(data, player);
    }
}
