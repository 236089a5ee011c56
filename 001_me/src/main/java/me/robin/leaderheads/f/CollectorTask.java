package me.robin.leaderheads.f;

import me.robin.leaderheads.datacollectors.CollectorKind;

/**
 * Represents a task to run collectors
 */
public abstract class CollectorTask {

    private static CollectorKind[] collectors;

    static {
        if (getCollectors() == null) {
            setCollectors(new CollectorKind[3]);
        }
    }

    public void schedule() {
        TaskRegistry.register(this);
    }

    public abstract void execute();

    public static void setCollectors(CollectorKind[] array) {
        collectors = array;
    }

    public static CollectorKind[] getCollectors() {
        return collectors;
    }
}
