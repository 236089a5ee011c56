/*
 * Supplies hologram placeholder text giving the key of the entry at a configured place on the
 * leaderboard of one period, falling back to the configured default when no matching board holds
 * that many entries.
 */
package me.robin.leaderheads.placeholders;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;

class EntryKeyPlaceholder implements PlaceholderReplacer {
    final PlaceholderSettings settings;
    final BoardPeriod source;

    EntryKeyPlaceholder(PlaceholderSettings settings, BoardPeriod source) {
        this.settings = settings;
        this.source = source;
    }

    @Override
    public String update() {
        for (PeriodicDataCollector dataCollector : DataCollectorLoader.getHandlers())
            if (dataCollector.getName().equals(settings.collectorName) && dataCollector.getModifier() == null) {
                if (dataCollector.getPeriod() != source)
                    continue;
                // Place is 1-based: for place 3 the top list needs at least 3 entries, and index 2
                // is read.
                if (dataCollector.getTop().size() >= settings.place) {
                    return dataCollector.getTop().get(settings.place - 1).getKey();
                }
            }
        return settings.defaultValue;
    }
}
