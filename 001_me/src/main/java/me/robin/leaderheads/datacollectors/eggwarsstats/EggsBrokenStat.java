/*
 * Gives a player's eggs_broken count from their Eggwars stats record as the board value; the
 * Player argument is not used.
 */
package me.robin.leaderheads.datacollectors.eggwarsstats;

import me.wazup.eggwars.PlayerData;

import org.bukkit.entity.Player;

class EggsBrokenStat implements StatGetter {

   final EggwarsStatsHolder holder;

   EggsBrokenStat(EggwarsStatsHolder holder) {
      this.holder = holder;
   }

   @Override
   public int getValue(PlayerData data, Player player) {
      return data.eggs_broken;
   }
}
