package me.robin.leaderheads.placeholders;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.DataCollector2;

class TopPlaceholder implements PlaceholderReplacer {
    final TopSettings config;

    TopPlaceholder(TopSettings config) {
        this.config = config;
    }

    @Override
    public String update() {
        String entry;
        for (DataCollector2 dataCollector : DataCollectorLoader.getHandlers())
            if (dataCollector.getName().equals(config.collectorName) && dataCollector.getDisplayValue() != null && dataCollector.getDisplayValue().equals(config.valueName))
                if (dataCollector.getEntries().size() >= config.place) {
                    entry = dataCollector.getEntries().get(config.place - 1).getValue();
                    return entry;
                }
        return config.defaultValue;
    }
}
