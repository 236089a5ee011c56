/*
 * Gives a player's player_rank value from their Eggwars stats record; the Player argument is not
 * used.
 */
package me.robin.leaderheads.datacollectors.eggwarsstats;

import me.wazup.eggwars.PlayerData;

import org.bukkit.entity.Player;

class RankStat implements StatGetter {

   final EggwarsStatsHolder holder;

   RankStat(EggwarsStatsHolder holder) {
      this.holder = holder;
   }

   @Override
   public int getValue(PlayerData data, Player player) {
      return data.player_rank;
   }
}
