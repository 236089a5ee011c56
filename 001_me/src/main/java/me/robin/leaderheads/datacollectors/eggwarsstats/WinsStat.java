/*
 * Gives a player's wins count from their Eggwars stats record; the Player argument is not used.
 */
package me.robin.leaderheads.datacollectors.eggwarsstats;

import me.wazup.eggwars.PlayerData;

import org.bukkit.entity.Player;

class WinsStat implements StatGetter {

   final EggwarsStatsHolder holder;

   WinsStat(EggwarsStatsHolder holder) {
      this.holder = holder;
   }

   @Override
   public int getValue(PlayerData data, Player player) {
      return data.wins;
   }
}
