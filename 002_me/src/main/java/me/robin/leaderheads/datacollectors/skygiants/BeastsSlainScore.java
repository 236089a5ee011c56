/*
 * Reports a player's slain-beast count as a leaderboard score by asking the SkyGiants stats API,
 * reached through the owning SkyGiantsStats instance.
 */
package me.robin.leaderheads.datacollectors.skygiants;

import me.robin.leaderheads.functions.ScoreProvider;

import org.bukkit.entity.Player;

class BeastsSlainScore
implements ScoreProvider {
    final SkyGiantsStats source;

    BeastsSlainScore(SkyGiantsStats skyGiantsStats) {
        this.source = skyGiantsStats;
    }

    @Override
    public Double getScore(Player player) {
        return SkyGiantsStats.getApi(this.source).getBeastsSlain(player).doubleValue();
    }
}
