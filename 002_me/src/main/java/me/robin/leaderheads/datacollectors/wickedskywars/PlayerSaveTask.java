/*
 * A Bukkit task that saves every player known to the WickedSkyWars PlayerController to its
 * DataStorage, one player at a time.
 */
package me.robin.leaderheads.datacollectors.wickedskywars;

import com.mooglemods.wickedskywars.controllers.PlayerController;
import com.mooglemods.wickedskywars.player.GamePlayer;
import com.mooglemods.wickedskywars.storage.DataStorage;

import org.bukkit.scheduler.BukkitRunnable;

class PlayerSaveTask extends BukkitRunnable {
    final WickedSkyWarsCollector collector;

    PlayerSaveTask(WickedSkyWarsCollector collector) {
        super();
        this.collector = collector;
    }

    public void run() {
        try {
            // Both singletons are fetched again on each run, so the task uses the current
            // controller and storage rather than ones captured when it was built.
            PlayerController pc = PlayerController.get();
            DataStorage ds = DataStorage.get();

            for (GamePlayer sp : pc.getAll()) {
                // A player that fails to save is skipped
                try {
                    ds.savePlayer(sp);
                } catch (Exception ignored) {
                }
            }
        } catch (NoSuchMethodError ignored) {
            // Missing WickedSkyWars API methods are silently ignored
        }
    }
}
