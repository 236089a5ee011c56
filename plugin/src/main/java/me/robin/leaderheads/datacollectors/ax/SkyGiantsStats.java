package me.robin.leaderheads.datacollectors.ax;

import com.andrei1058.skygiants.api.StatsAPI;

import me.robin.leaderheads.datacollectors.CollectorConfig;

/**
 * The SkyGiants statistics API the sources read, and the kinds the collectors share.
 */
class SkyGiantsStats {

    /**
     * Empty until setKinds replaces it; the array is kept as given.
     */
    private static CollectorConfig[] kinds = new CollectorConfig[0];

    /**
     * Taken once, when the instance is created.
     */
    private final StatsAPI api = StatsAPI.getInstance();

    static StatsAPI getApi(SkyGiantsStats stats) {
        return stats.api;
    }

    static CollectorConfig[] getKinds() {
        return kinds;
    }

    static void setKinds(CollectorConfig[] value) {
        kinds = value;
    }
}
