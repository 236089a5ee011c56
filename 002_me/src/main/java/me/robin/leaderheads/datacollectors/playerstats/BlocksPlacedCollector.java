/*
 * Supplies a player's placed-block count as a StatSource, read straight from the static
 * api.getBlocksPlaced call on each request.
 */
package me.robin.leaderheads.datacollectors.playerstats;

import com.mineorigin.minigame.API.api;

import org.bukkit.entity.Player;

class BlocksPlacedCollector implements StatSource {
    final PlayerStatsHook hook;

    BlocksPlacedCollector(PlayerStatsHook hook) {
        this.hook = hook;
    }

    @Override
    public int getStat(Player player) {
        return api.getBlocksPlaced(player);
    }
}
