/*
 * Supplies a player's shutdown count as a Double score, read from the stats API obtained through
 * the SkyGiantsStats instance passed to the constructor.
 */
package me.robin.leaderheads.datacollectors.skygiants;

import me.robin.leaderheads.functions.ScoreProvider;

import org.bukkit.entity.Player;

class ShutdownsScore implements ScoreProvider {
    final SkyGiantsStats source;

    ShutdownsScore(SkyGiantsStats s) {
        this.source = s;
    }

    @Override
    public Double getScore(Player p) {
        return SkyGiantsStats.getApi(this.source).getShutdowns(p).doubleValue();
    }
}
