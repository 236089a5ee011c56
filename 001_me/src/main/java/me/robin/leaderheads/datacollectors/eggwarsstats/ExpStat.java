/*
 * Gives a player's player_exp value from their Eggwars stats record; the Player argument is not
 * used.
 */
package me.robin.leaderheads.datacollectors.eggwarsstats;

import me.wazup.eggwars.PlayerData;

import org.bukkit.entity.Player;

class ExpStat implements StatGetter {

   final EggwarsStatsHolder holder;

   ExpStat(EggwarsStatsHolder holder) {
      this.holder = holder;
   }

   @Override
   public int getValue(PlayerData data, Player player) {
      return data.player_exp;
   }
}
