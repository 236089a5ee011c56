/*
 * Supplies a player's death count as a Double score, fetched from the stats API that
 * SkyGiantsStats.getApi returns for the stored owner.
 */
package me.robin.leaderheads.datacollectors.skygiants;

import me.robin.leaderheads.functions.ScoreProvider;

import org.bukkit.entity.Player;

class DeathsScore implements ScoreProvider {
    final SkyGiantsStats source;

    DeathsScore(SkyGiantsStats s) {
        this.source = s;
    }

    @Override
    public Double getScore(Player p) {
        return SkyGiantsStats.getApi(this.source).getDeaths(p).doubleValue();
    }
}
