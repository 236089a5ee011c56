/*
 * Gives a player's kills count from their Eggwars stats record; the Player argument is not used.
 */
package me.robin.leaderheads.datacollectors.eggwarsstats;

import me.wazup.eggwars.PlayerData;

import org.bukkit.entity.Player;

class KillsStat implements StatGetter {

   final EggwarsStatsHolder holder;

   KillsStat(EggwarsStatsHolder holder) {
      this.holder = holder;
   }

   @Override
   public int getValue(PlayerData data, Player player) {
      return data.kills;
   }
}
