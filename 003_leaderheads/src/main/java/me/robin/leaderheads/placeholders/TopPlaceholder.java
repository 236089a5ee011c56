/*
 * Supplies hologram placeholder text giving the value at a configured place on the first
 * leaderboard whose name and modifier match the settings, or the default value when none has
 * enough entries.
 */
package me.robin.leaderheads.placeholders;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;

class TopPlaceholder implements PlaceholderReplacer {
    final TopSettings config;

    TopPlaceholder(TopSettings config) {
        this.config = config;
    }

    @Override
    public String update() {
        for (PeriodicDataCollector dataCollector : DataCollectorLoader.getHandlers())
            if (dataCollector.getName().equals(config.collectorName) && dataCollector.getModifier() != null && dataCollector.getModifier().equals(config.valueName))
                if (dataCollector.getTop().size() >= config.place) {
                    // Unlike the entry placeholders, there is no period check; place is 1-based,
                    // so place 1 reads index 0.
                    return dataCollector.getTop().get(config.place - 1).getValue();
                }
        return config.defaultValue;
    }
}
