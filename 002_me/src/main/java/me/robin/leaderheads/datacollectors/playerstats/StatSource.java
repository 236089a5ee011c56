/*
 * Common contract through which a leaderboard collector reads any integer player statistic.
 */
package me.robin.leaderheads.datacollectors.playerstats;

import org.bukkit.entity.Player;

public interface StatSource {

    int getStat(Player player);
}
