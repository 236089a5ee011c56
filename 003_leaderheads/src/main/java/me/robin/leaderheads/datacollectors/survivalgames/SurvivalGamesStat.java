/*
 * Defines one survival games statistic as a double, read from a player's data record with the
 * Player also available.
 */
package me.robin.leaderheads.datacollectors.survivalgames;

import me.wazup.survivalgames.PlayerData;

import org.bukkit.entity.Player;

public interface SurvivalGamesStat {

    double getStat(PlayerData playerData, Player player);
}
