/*
 * Supplies a hologram placeholder's text from the first named data collector whose name equals
 * key. If none matches, it returns an empty string.
 */
package me.robin.leaderheads.display;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.NamedDataCollector;

class NamedPlaceholder implements PlaceholderReplacer {

    private static final String sentinel = "";

    final String key;
    final String label;
    final int rank;
    final PlaceholderHolder owner;

    NamedPlaceholder(PlaceholderHolder task, String key, String label, int rank) {
        this.owner = task;
        this.key = key;
        this.label = label;
        this.rank = rank;
    }

    public String update() {
        for (NamedDataCollector collector : DataCollectorLoader.getNamedCollectors()) {
            if (collector.getName().equals(key)) {
                // The collector's period and modifier are not checked here. Comparing the label
                // with sentinel decides between the entry name and the entry value at rank.
                return label.equals(sentinel) ? collector.getEntryName(rank) : collector.getEntryValue(rank);
            }
        }

        return "";
    }

}
