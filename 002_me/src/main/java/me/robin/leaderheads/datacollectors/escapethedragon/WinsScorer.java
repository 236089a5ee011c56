package me.robin.leaderheads.datacollectors.escapethedragon;

import org.bukkit.entity.Player;

import me.robin.leaderheads.scores.PlayerScorer;
import sv.file14.escapethedragon.api.event.API;

/**
 * Reads a player's win count from the game's API.
 */
class WinsScorer implements PlayerScorer {

    final WinsCollectorGroup group;

    WinsScorer(WinsCollectorGroup group) {
        this.group = group;
    }

    @Override
    public int getWins(Player player) {
        return API.getWins(player);
    }
}
