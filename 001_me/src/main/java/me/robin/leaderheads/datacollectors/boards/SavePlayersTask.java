/*
 * Bukkit task that walks the players held by the SkyWars PlayerController and writes each one
 * through DataStorage. Errors and exceptions are caught at both the per-player level and the outer
 * level, so nothing thrown while saving reaches the scheduler.
 */
package me.robin.leaderheads.datacollectors.boards;

import java.util.Iterator;

import me.robin.leaderheads.datacollectors.CollectorConfig;

import org.bukkit.scheduler.BukkitRunnable;

import vc.pvp.skywars.controllers.PlayerController;
import vc.pvp.skywars.player.GamePlayer;
import vc.pvp.skywars.storage.DataStorage;

class SavePlayersTask extends BukkitRunnable {
    final LeaderBoardSet owner;

    public void run() {
      CollectorConfig[] kinds = LeaderBoardSet.kinds();
      try {
         PlayerController playerController = PlayerController.get();
         DataStorage storage = DataStorage.get();
         Iterator iterator = playerController.getAll().iterator();

         while(iterator.hasNext()) {
            GamePlayer gamePlayer = (GamePlayer)iterator.next();

            // A failed save for one player is swallowed here, so the loop goes on to the next
            // player instead of stopping.
            try {
               storage.savePlayer(gamePlayer);
            } catch (Exception ignored) {
            }

            // with kinds present only the first player is saved
            if (kinds != null) {
               break;
            }
         }
      } catch (Error | Exception ignored) {
      }

   }

   SavePlayersTask(LeaderBoardSet owner) {
      this.owner = owner;
   }
}
