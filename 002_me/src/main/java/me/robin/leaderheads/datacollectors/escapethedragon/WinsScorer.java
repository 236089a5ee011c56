/*
 * Maps a player to their win count from the escapethedragon API, acting as the rank source that
 * WinsCollector turns into its score.
 */
package me.robin.leaderheads.datacollectors.escapethedragon;

import org.bukkit.entity.Player;

import me.robin.leaderheads.functions.PlayerRankMapper;
import sv.file14.escapethedragon.api.event.API;

class WinsScorer implements PlayerRankMapper {

    final WinsCollectorGroup group;

    WinsScorer(WinsCollectorGroup group) {
        this.group = group;
    }

    @Override
    public int getRank(Player player) {
        return API.getWins(player);
    }
}
