package me.robin.leaderheads.datacollectors.bedwars.legacy;

import io.github.bedwarsrel.BedwarsRel;
import io.github.bedwarsrel.BedwarsRel.Statistics.PlayerStatistic;

import java.util.Arrays;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.OnlineDataCollector;
import me.robin.leaderheads.objects.BoardType;

import org.bukkit.entity.Player;

/**
 * Registers a board for each statistic of BedwarsRel's older versions, whose statistics stand in
 * BedwarsRel.Statistics; a board scores the players online.
 */
public class BedwarsCollector {

   /**
    * Eight boards, each with a fixed key and title. The suffix is the unit shown after a value and
    * carries its own leading space; the K/D board has none.
    */
   public BedwarsCollector(LeaderHeads instance) {
      board("bedwars_kills", "BedWars Kills", " kills", new KillsCollector(this));
      board("bedwars_deaths", "BedWars Deaths", " deaths", new DeathsCollector(this));
      board("bedwars_kd_ratio", "BedWars K/D", "", new KdRatioCollector(this));
      board("bedwars_beds_destroyed", "BedWars Beds", " beds", new BedsDestroyedCollector(this));
      board("bedwars_games_played", "BedWars Games", " games", new GamesPlayedCollector(this));
      board("bedwars_losses", "BedWars Losses", " losses", new LossesCollector(this));
      board("bedwars_score", "BedWars Score", " points", new ScoreCollector(this));
      board("bedwars_wins", "BedWars Wins", " wins", new WinsCollector(this));
   }

   /**
    * Each board has an empty prefix and four lines: the title, rank and name, the value, and a
    * blank line.
    */
   private void board(String name, String title, String suffix, final StatisticValue value) {
      new OnlineDataCollector(name, title, BoardType.DEFAULT, "", suffix, Arrays.asList(title, "#{rank} {name}", "{value}", "")) {
         @Override
         public Double getScore(Player player) {
            // A player BedwarsRel has no statistic of has no score.
            PlayerStatistic statistic = BedwarsRel.getInstance().getStatistics().getStatistic(player);
            // The statistic is fetched on every call, so the score follows BedwarsRel's current
            // value rather than a cached one.
            return statistic == null ? null : value.extractValue(statistic);
         }
      };
   }

   /** Zero sends the K/D ratio into its endless branch. */
   static int controlFlag() {
      // Always one, so callers reading this flag never see zero.
      return 1;
   }
}
