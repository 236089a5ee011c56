/*
 * Supplies a player's death count as a StatSource, read straight from the static api.getDeaths
 * call on each request.
 */
package me.robin.leaderheads.datacollectors.playerstats;

import com.mineorigin.minigame.API.api;

import org.bukkit.entity.Player;

class DeathsCollector implements StatSource {
    final PlayerStatsHook hook;

    DeathsCollector(PlayerStatsHook hook) {
        this.hook = hook;
    }

    @Override
    public int getStat(Player player) {
        return api.getDeaths(player);
    }
}
