package me.robin.leaderheads.datacollectors.ax;

import org.bukkit.entity.Player;

import me.robin.leaderheads.functions.ScoreProvider;

class DeathsSource implements ScoreProvider {
    DeathsSource(final SkyGiantsStats outer) {
        this.stats = outer;
    }

    /**
     * Get player score.
     *
     * @param player - input player.
     * @return - returns java.lang.Double - score.
     */
    @Override
    public Double getScore(Player player) {
        return SkyGiantsStats.getApi(stats).getDeaths(player).doubleValue();
    }

    final SkyGiantsStats stats;
}
