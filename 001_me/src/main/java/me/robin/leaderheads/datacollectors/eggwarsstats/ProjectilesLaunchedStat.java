/*
 * Gives a player's projectiles_launched count from their Eggwars stats record as the board value;
 * the Player argument is not used.
 */
package me.robin.leaderheads.datacollectors.eggwarsstats;

import me.wazup.eggwars.PlayerData;

import org.bukkit.entity.Player;

class ProjectilesLaunchedStat implements StatGetter {

   final EggwarsStatsHolder holder;

   ProjectilesLaunchedStat(EggwarsStatsHolder holder) {
      this.holder = holder;
   }

   @Override
   public int getValue(PlayerData data, Player player) {
      return data.projectiles_launched;
   }
}
