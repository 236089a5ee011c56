/*
 * Base for tasks that add themselves to TaskRegistry through schedule() and do their work in
 * execute(); all subclasses share one static CollectorConfig array.
 */
package me.robin.leaderheads.f;

import me.robin.leaderheads.datacollectors.CollectorConfig;

/**
 * Represents a task to run collectors
 */
public abstract class CollectorTask {

    private static CollectorConfig[] collectors;

    static {
        // On class load, an unset array becomes one with three empty slots.
        if (getCollectors() == null) {
            setCollectors(new CollectorConfig[3]);
        }
    }

    public void schedule() {
        TaskRegistry.register(this);
    }

    public abstract void execute();

    public static void setCollectors(CollectorConfig[] array) {
        collectors = array;
    }

    public static CollectorConfig[] getCollectors() {
        return collectors;
    }
}
