/*
 * Supplies a leaderboard score for an online player by looking up that player's Skywars data and
 * applying one SkywarsStat to it. The constructor passes the board settings to
 * OnlineDataCollector, and getScore then runs once for each player being scored.
 */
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
    final Map.Entry<String, SkywarsStat> stat;

    SkywarsStatCollector(SkywarsStats owner, String name, String title, BoardType boardType, String prefix, String suffix, List<String> signText, Map.Entry<String, SkywarsStat> stat) {
        super(name, title, boardType, prefix, suffix, signText);
        this.owner = owner;
        this.stat = stat;
    }

    @Override
    public Double getScore(Player player) {
        PlayerData data = Skywars.api.getPlayerData(player);
        // A player with no data record gets a null score rather than zero.
        if (data == null) {
            return null;
        }
        SkywarsStat value = stat.getValue();
        int count = value.getStat(data);
        return (double) count;
    }
}
