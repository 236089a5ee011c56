/*
 * Supplies a player's soul count as a StatSource, read from the static api.getSouls call on every
 * request.
 */
package me.robin.leaderheads.datacollectors.playerstats;

import com.mineorigin.minigame.API.api;

import org.bukkit.entity.Player;

class SoulsCollector implements StatSource {
    final PlayerStatsHook hook;

    SoulsCollector(PlayerStatsHook hook) {
        this.hook = hook;
    }

    @Override
    public int getStat(Player player) {
        return api.getSouls(player);
    }
}
