/*
 * One integer stat read from a player's Eggwars stats record; the online player is passed in as
 * well.
 */
package me.robin.leaderheads.datacollectors.eggwarsstats;

import me.wazup.eggwars.PlayerData;

import org.bukkit.entity.Player;

public interface StatGetter {

   int getValue(PlayerData data, Player player);
}
