/*
 * Supplies a player's coin count as a StatSource, read from the static api.getCoins call on every
 * request.
 */
package me.robin.leaderheads.datacollectors.playerstats;

import com.mineorigin.minigame.API.api;

import org.bukkit.entity.Player;

class CoinsCollector implements StatSource {
    final PlayerStatsHook hook;

    CoinsCollector(PlayerStatsHook hook) {
        this.hook = hook;
    }

    @Override
    public int getStat(Player player) {
        return api.getCoins(player);
    }
}
