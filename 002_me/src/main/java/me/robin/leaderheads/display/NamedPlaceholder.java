package me.robin.leaderheads.display;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import me.robin.leaderheads.datacollectors.DataCollectorRegistry;
import me.robin.leaderheads.datacollectors.SignDataCollector;

class NamedPlaceholder implements PlaceholderReplacer {

    private static final String sentinel = "";

    final String key;
    final String fallback;
    final int rank;
    final PlaceholderTask owner;

    NamedPlaceholder(PlaceholderTask task, String key, String fallback, int rank) {
        this.owner = task;
        this.key = key;
        this.fallback = fallback;
        this.rank = rank;
    }

    public String update() {
        for (SignDataCollector collector : DataCollectorRegistry.getSignCollectors()) {
            if (collector.getKey().equals(key)) {
                return fallback.equals(sentinel) ? collector.getName(rank) : collector.getValue(rank);
            }
        }

        return "";
    }

}
