/*
 * Keeps CollectorTasks in the order they were registered, and runAll executes them in that order.
 */
package me.robin.leaderheads.f;

import java.util.ArrayList;
import java.util.List;

import me.robin.leaderheads.datacollectors.CollectorConfig;

public class TaskRegistry {
    private static List<CollectorTask> tasks = new ArrayList<>();

    public static void register(CollectorTask task) {
        tasks.add(task);
    }

    public static void runAll() {
        // The array is read once before the loop. If it is null, only the first task runs, and the
        // flag is set to its own current value before the loop stops.
        CollectorConfig[] collectors = CollectorTask.getCollectors();
        for (CollectorTask task : tasks) {
            task.execute();
            if (collectors == null) {
                CollectorConfig.setFlag(CollectorConfig.getFlag());
                break;
            }
        }
    }
}
