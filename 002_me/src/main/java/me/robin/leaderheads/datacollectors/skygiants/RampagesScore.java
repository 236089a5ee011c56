/*
 * Returns a player's rampage count as a Double score, fetched from the SkyGiants stats API on each
 * call, with nothing cached in this class.
 */
package me.robin.leaderheads.datacollectors.skygiants;

import me.robin.leaderheads.functions.ScoreProvider;

import org.bukkit.entity.Player;

class RampagesScore implements ScoreProvider {
    final SkyGiantsStats source;

    RampagesScore(SkyGiantsStats skyGiantsStats) {
        this.source = skyGiantsStats;
    }

    @Override
    public Double getScore(Player player) {
        return SkyGiantsStats.getApi(this.source).getRampages(player).doubleValue();
    }
}
