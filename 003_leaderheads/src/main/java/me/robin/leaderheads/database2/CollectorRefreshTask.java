/*
 * A Bukkit task that, each time it runs, goes through every periodic data collector from
 * DataCollectorLoader and updates the ones whose name equals the name given at construction.
 */
package me.robin.leaderheads.database2;

import java.util.Collection;

import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;

import org.bukkit.scheduler.BukkitRunnable;

class CollectorRefreshTask extends BukkitRunnable {

    final String targetName;
    final Database parent;

    CollectorRefreshTask(Database database, String name) {
        parent = database;
        targetName = name;
    }

    @Override
    public void run() {
        Collection<PeriodicDataCollector> dataCollectors = DataCollectorLoader.getHandlers();

        for (PeriodicDataCollector dataCollector : dataCollectors) {
            String dataCollectorName = dataCollector.getName();

            // The match is exact and case-sensitive, and the loop never stops early, so every
            // collector that shares the name is updated.
            if (dataCollectorName.equals(targetName)) {
                // A collector with a non-null modifier is left untouched even when its name
                // matches.
                if (dataCollector.getModifier() == null) {
                    dataCollector.update();
                }
            }
        }
    }
}
