/*
 * Scheduled task that saves game players through the WickedSkyWars DataStorage. It walks the
 * players from PlayerController.getAll() and saves each one. An exception from one save is
 * ignored, so the loop continues with the next player. A NoSuchMethodError from the controller or
 * storage API ends the run without an error.
 */
package me.robin.leaderheads.datacollectors.boards;

import com.mooglemods.wickedskywars.controllers.PlayerController;
import com.mooglemods.wickedskywars.player.GamePlayer;
import com.mooglemods.wickedskywars.storage.DataStorage;

import java.util.Iterator;

import org.bukkit.scheduler.BukkitRunnable;

class PlayerSaveTask extends BukkitRunnable
{
    final BoardDataCollector collector;
    
    PlayerSaveTask(BoardDataCollector collector)
    {
        super();
        this.collector = collector;
    }
    
    public void run()
    {
        // The markers are read once before the loop starts, so a change to them during the run
        // does not alter when the loop stops.
        String[] markers = BoardDataCollector.getMarkers();
        try
        {
            PlayerController controller = PlayerController.get();
            DataStorage storage = DataStorage.get();
            Iterator iterator = controller.getAll().iterator();
            while(iterator.hasNext())
            {
                GamePlayer player = (GamePlayer)iterator.next();
                try
                {
                    storage.savePlayer(player);
                }
                catch(Exception ignoredException)
                {
                }
                // Only the first player is saved while markers are present
                if(markers != null)
                {
                    break;
                }
            }
        }
        catch(NoSuchMethodError ignoredError)
        {
        }
    }
}
