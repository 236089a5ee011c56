/*
 * Produces a leaderboard score for an online player from their Eggwars stats record. The
 * constructor hands the board settings to the superclass and, when CollectorConfig reports its
 * flag set, puts a new flags array on EggwarsStatsHolder. getScore reads that shared array,
 * fetches the player's record through Eggwars.api, and, when the array is present, has the
 * StatGetter stored in the stat entry read the number, which is returned as a Double.
 */
package me.robin.leaderheads.datacollectors.eggwarsstats;

import java.util.List;
import java.util.Map;

import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.BoardType;
import me.wazup.eggwars.Eggwars;
import me.wazup.eggwars.PlayerData;

import org.bukkit.entity.Player;

class StatCollector extends OnlineDataCollector {

   /**
    * The entry's value is cast to StatGetter when a score is computed; its key is not read here.
    */
   final Map.Entry stat;
   final EggwarsStatsHolder holder;

   StatCollector(EggwarsStatsHolder holder, String name, String title, BoardType type, String prefix, String suffix, List signText, Map.Entry stat) {
      super(name, title, type, prefix, suffix, signText);
      this.holder = holder;
      this.stat = stat;
      // This replaces the flags array held statically on EggwarsStatsHolder, so every collector
      // shares it and each new collector resets it.
      if(CollectorConfig.isFlagSet()) {
         EggwarsStatsHolder.setFlags(new int[5]);
      }

   }

   @Override
   public Double getScore(Player player) {
      int[] flags = EggwarsStatsHolder.getFlags();
      PlayerData data = Eggwars.api.getPlayerData(player);
      Object value;
      // With flags present, a missing stats record yields null, meaning no score.
      if(flags != null) {
         if(data == null) {
            return null;
         } else {
            StatGetter getter = (StatGetter)this.stat.getValue();
            value = Integer.valueOf(getter.getValue(data, player));
         }
      } else {
         value = Integer.valueOf(((StatGetter)(Object)data).getValue(data, player));
      }

      // Unboxes the Integer and widens it, so a stat of 7 becomes 7.0.
      return Double.valueOf((double)((Integer)value).intValue());
   }
}
