/*
 * Supplies a player's kill count as a StatSource, read from the static api.getKills call on every
 * request.
 */
package me.robin.leaderheads.datacollectors.playerstats;

import com.mineorigin.minigame.API.api;

import org.bukkit.entity.Player;

class KillsCollector implements StatSource {
    final PlayerStatsHook hook;

    KillsCollector(PlayerStatsHook hook) {
        this.hook = hook;
    }

    @Override
    public int getStat(Player player) {
        return api.getKills(player);
    }
}
