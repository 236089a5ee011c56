/*
 * Looks up one data value for a UUID and data name and passes it to its registered ValueRunnable
 * listeners. Each listener is then scheduled on the Bukkit main thread through a TaskRunner.
 */
package me.robin.leaderheads.tasks3;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.loader.ValueParser;

public class LeaderboardUpdater implements Runnable {

    private UUID uuid;
    private String name;
    private Set<ValueRunnable> listeners;

    public LeaderboardUpdater(UUID uuid, String dataName) {
        this.listeners = new HashSet<>();
        this.uuid = uuid;
        this.name = dataName;
    }

    public void addListener(ValueRunnable runnable) {
        this.listeners.add(runnable);
    }

    public void run() {
        // The state is read once per run. When it is 0, the loop stops after the first listener,
        // and HashSet order decides which listener that is.
        int state = Flags.state();
        Object data = ValueParser.parse(uuid, name);
        for (ValueRunnable runnable : listeners) {
            runnable.setValue(data);

            // runTask runs the listener on the main server thread on the next tick. The value is
            // set before scheduling, so the listener reads it when it runs.
            new TaskRunner(this, runnable).runTask(LeaderHeads.getInstance());
            if (state == 0) {
                break;
            }
        }
    }

    // Matches on the UUID first, otherwise on the name ignoring case.
    public boolean matches(UUID uuid, String dataName) {
        // A null UUID on either side never matches by UUID, and a null name on either side never
        // matches by name.
        boolean result = this.uuid != null && uuid != null && this.uuid.equals(uuid);

        if (!result) {
            result = this.name != null && dataName != null && this.name.equalsIgnoreCase(dataName);
        }

        return result;
    }

}
