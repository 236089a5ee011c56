package me.robin.leaderheads.datacollectors.skywars;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;
import me.wazup.skywars.PlayerData;
import me.wazup.skywars.Skywars;

import org.bukkit.entity.Player;

class SkywarsStatCollector extends OnlineDataCollector {

    final SkywarsStats owner;
    final Map.Entry<String, SkywarsStat> fallbackStat;

    SkywarsStatCollector(SkywarsStats owner, String name, String queryname, BoardType boardType, String addValue, String removeValue, List<String> oldHolders, Map.Entry<String, SkywarsStat> fallbackStat) {
        super(name, queryname, boardType, addValue, removeValue, oldHolders);
        this.owner = owner;
        this.fallbackStat = fallbackStat;
    }

    @Override
    public Double getScore(Player player) {
        PlayerData data = Skywars.api.getPlayerData(player);
        if (data == null) {
            return null;
        }
        SkywarsStat code = fallbackStat.getValue();
        int wins = code.getStat(data);
        return (double) wins;
    }
}
