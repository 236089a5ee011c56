/*
 * Gives a player's projectiles_hit count from their Eggwars stats record as the board value; the
 * Player argument is not used.
 */
package me.robin.leaderheads.datacollectors.eggwarsstats;

import me.wazup.eggwars.PlayerData;

import org.bukkit.entity.Player;

class ProjectilesHitStat implements StatGetter {

   final EggwarsStatsHolder holder;

   ProjectilesHitStat(EggwarsStatsHolder holder) {
      this.holder = holder;
   }

   @Override
   public int getValue(PlayerData data, Player player) {
      return data.projectiles_hit;
   }
}
