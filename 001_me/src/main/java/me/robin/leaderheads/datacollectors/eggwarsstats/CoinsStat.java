/*
 * Gives a player's coin count by passing the online Player to the stats record's getCoins method,
 * unlike the other getters, which read a field.
 */
package me.robin.leaderheads.datacollectors.eggwarsstats;

import me.wazup.eggwars.PlayerData;

import org.bukkit.entity.Player;

class CoinsStat implements StatGetter {

   final EggwarsStatsHolder holder;

   CoinsStat(EggwarsStatsHolder holder) {
      this.holder = holder;
   }

   @Override
   public int getValue(PlayerData data, Player player) {
      return data.getCoins(player);
   }
}
