// Stand-in for the TurfWars plug-in's statistics API: players' kills, losses, money and wins by UUID, set by a test.
package be.isach.turfwars;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TurfWars {

    private static final Api api = new Api();

    public static Api getAPI() {
        return api;
    }

    /** Each statistic by player; a player it does not hold has null. */
    public static class Api {
        public final Map<UUID, Integer> kills = new ConcurrentHashMap<>();
        public final Map<UUID, Integer> losses = new ConcurrentHashMap<>();
        public final Map<UUID, Integer> money = new ConcurrentHashMap<>();
        public final Map<UUID, Integer> wins = new ConcurrentHashMap<>();

        public Integer getKills(UUID uuid) {
            return kills.get(uuid);
        }

        public Integer getLosses(UUID uuid) {
            return losses.get(uuid);
        }

        public Integer getMoney(UUID uuid) {
            return money.get(uuid);
        }

        public Integer getWins(UUID uuid) {
            return wins.get(uuid);
        }
    }
}
