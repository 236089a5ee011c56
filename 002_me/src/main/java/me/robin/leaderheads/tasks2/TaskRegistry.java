/*
 * Keeps registered tasks in a static list and runs them in registration order. BaseTask's static
 * initializer sets the name to a non-null value, so the null branch is taken only after
 * setName(null), and then just the first task runs.
 */
package me.robin.leaderheads.tasks2;

import java.util.ArrayList;
import java.util.List;

import me.robin.leaderheads.datacollectors.CollectorConfig;

public class TaskRegistry {

    private static List<BaseTask> tasks = new ArrayList<>();

    public static void register(BaseTask task) {
        tasks.add(task);
    }

    public static void runAll() {
        String name = BaseTask.getName();
        for (BaseTask t : tasks) {
            t.execute();
            if (name == null) {
                CollectorConfig.setCounter(CollectorConfig.getCounter() + 1);
                break;
            }
        }
    }

}
