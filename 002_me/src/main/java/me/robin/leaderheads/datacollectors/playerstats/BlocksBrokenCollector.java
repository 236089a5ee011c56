/*
 * Supplies a player's broken-block count as a StatSource, read straight from the static
 * api.getBlocksBreaked call on each request.
 */
package me.robin.leaderheads.datacollectors.playerstats;

import com.mineorigin.minigame.API.api;

import org.bukkit.entity.Player;

class BlocksBrokenCollector implements StatSource {
    final PlayerStatsHook hook;

    BlocksBrokenCollector(PlayerStatsHook hook) {
        this.hook = hook;
    }

    @Override
    public int getStat(Player player) {
        return api.getBlocksBreaked(player);
    }
}
