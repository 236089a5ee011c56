package me.robin.leaderheads.placeholders;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import me.robin.leaderheads.core.BoardPeriod;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.DataCollector2;

class EntryKeyPlaceholder implements PlaceholderReplacer {
    final PlaceholderSettings settings;
    final BoardPeriod source;

    EntryKeyPlaceholder(PlaceholderSettings settings, BoardPeriod source) {
        this.settings = settings;
        this.source = source;
    }

    @Override
    public String update() {
        String entry;
        for (DataCollector2 dataCollector : DataCollectorLoader.getHandlers())
            if (dataCollector.getName().equals(settings.collectorName) && dataCollector.getDisplayValue() == null) {
                if (dataCollector.getPeriod() != source)
                    continue;
                if (dataCollector.getEntries().size() >= settings.place) {
                    entry = dataCollector.getEntries().get(settings.place - 1).getKey();
                    return entry;
                }
            }
        return settings.defaultValue;
    }
}
