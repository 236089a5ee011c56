/*
 * Defines a one-method callback that yields an integer rank for a Player.
 */
package me.robin.leaderheads.functions;

import org.bukkit.entity.Player;

public interface PlayerRankMapper {
    int getRank(Player player);
}
