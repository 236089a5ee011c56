/*
 * Defines a callback returning a boxed Double score for a Player, so implementations may return
 * null.
 */
package me.robin.leaderheads.functions;

import org.bukkit.entity.Player;

public interface ScoreProvider {
    Double getScore(Player player);
}
