package me.robin.leaderheads.database2;

import java.util.Collection;

import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.DataCollector2;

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
        Collection<DataCollector2> dataCollectors = DataCollectorLoader.getDataCollectors();

        for (DataCollector2 dataCollector : dataCollectors) {
            String dataCollectorName = dataCollector.getName();

            if (dataCollectorName.equals(targetName)) {
                if (dataCollector.getAlias() == null) {
                    dataCollector.update();
                }
            }
        }
    }
}
