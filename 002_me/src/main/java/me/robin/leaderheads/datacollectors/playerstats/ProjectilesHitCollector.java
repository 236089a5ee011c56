/*
 * Supplies a player's count of projectile hits as a StatSource, read from the static
 * api.getProjectilesHit call on each request.
 */
package me.robin.leaderheads.datacollectors.playerstats;

import com.mineorigin.minigame.API.api;

import org.bukkit.entity.Player;

class ProjectilesHitCollector implements StatSource {
    final PlayerStatsHook hook;

    ProjectilesHitCollector(PlayerStatsHook hook) {
        this.hook = hook;
    }

    @Override
    public int getStat(Player player) {
        return api.getProjectilesHit(player);
    }
}
