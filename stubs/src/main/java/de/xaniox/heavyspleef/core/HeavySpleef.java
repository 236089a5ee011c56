// Stand-in for the HeavySpleef plug-in: its database handler, holding the players' statistics a test or the console stores.
package de.xaniox.heavyspleef.core;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import de.xaniox.heavyspleef.core.stats.Statistic;
import de.xaniox.heavyspleef.lib.com.google.common.util.concurrent.FutureCallback;

public class HeavySpleef {

    private static final HeavySpleef instance = new HeavySpleef();

    private final DatabaseHandler databaseHandler = new DatabaseHandler();

    public static HeavySpleef getInstance() {
        return instance;
    }

    public DatabaseHandler getDatabaseHandler() {
        return databaseHandler;
    }

    public static class DatabaseHandler {

        /** Each player's statistic, by UUID. */
        public final Map<UUID, Statistic> statistics = new ConcurrentHashMap<>();

        /** Hands the player's statistic to the callback; the look-up of a player with none fails. */
        public void getStatistic(UUID uuid, FutureCallback<Statistic> callback) {
            Statistic statistic = statistics.get(uuid);
            if (statistic == null) {
                callback.onFailure(new IllegalArgumentException("no statistic for " + uuid));
            } else {
                callback.onSuccess(statistic);
            }
        }
    }
}
