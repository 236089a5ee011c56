/*
 * A Bukkit scheduler task that asks the SkyWars DataStorage to save the GamePlayers listed by the
 * PlayerController, without letting any exception or error escape run.
 */
package me.robin.leaderheads.datacollectors.skywars2;

import org.bukkit.scheduler.BukkitRunnable;

import vc.pvp.skywars.controllers.PlayerController;
import vc.pvp.skywars.player.GamePlayer;
import vc.pvp.skywars.storage.DataStorage;

class PlayerSaveTask extends BukkitRunnable {
    final BoardProvider provider;

    PlayerSaveTask(BoardProvider provider) {
        this.provider = provider;
    }

    public void run() {
        // Read once per run; when it is non-null, run returns after the first player's save
        // attempt.
        String key = BoardProvider.lookupKey();
        try {
            // Both singletons are fetched inside the outer try, so a failure to obtain them ends
            // the run quietly.
            PlayerController controller = PlayerController.get();
            DataStorage storage = DataStorage.get();
            for (GamePlayer player : controller.getAll()) {
                try {
                    storage.savePlayer(player);
                }
                catch (Exception e) {
                    // a player that fails to save is skipped
                }
                if (key != null) return;
            }
        }
        catch (Exception e) {
        }
        catch (Error e) {
        }
    }
}
