/*
 * Supplies a player's games-played count as a Double score, so a count of 7 from the stats API is
 * returned as 7.0 through doubleValue.
 */
package me.robin.leaderheads.datacollectors.skygiants;

import me.robin.leaderheads.functions.ScoreProvider;

import org.bukkit.entity.Player;

class GamesPlayedScore implements ScoreProvider {
    final SkyGiantsStats source;

    GamesPlayedScore(SkyGiantsStats s) {
        this.source = s;
    }

    @Override
    public Double getScore(Player p) {
        return SkyGiantsStats.getApi(this.source).getGamesPlayed(p).doubleValue();
    }
}
