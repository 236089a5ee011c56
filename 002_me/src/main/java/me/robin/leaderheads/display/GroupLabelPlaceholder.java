/*
 * Supplies a hologram placeholder's text from a periodic data collector named key that has no
 * modifier and whose period equals period. This is the opposite of GroupKeyPlaceholder, which
 * requires a modifier. It returns an empty string when no collector fits.
 */
package me.robin.leaderheads.display;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;
import me.robin.leaderheads.database2.BoardPeriod;

class GroupLabelPlaceholder implements PlaceholderReplacer {

    private static final String sentinel = "";

    final String key;
    final String label;
    final int rank;
    final BoardPeriod period;
    final PlaceholderHolder owner;

    GroupLabelPlaceholder(PlaceholderHolder task, String key, BoardPeriod period, String label, int rank) {
        this.owner = task;
        this.key = key;
        this.period = period;
        this.label = label;
        this.rank = rank;
    }

    public String update() {
        for (PeriodicDataCollector leaderboard : DataCollectorLoader.getHandlers()) {
            if (leaderboard.getName().equals(key)) {
                // The first collector meeting both tests wins. When label equals sentinel, the
                // entry name at rank is shown; otherwise the entry value at rank is shown.
                if (leaderboard.getModifier() == null && leaderboard.getPeriod() == period) {
                    return label.equals(sentinel) ? leaderboard.getEntryName(rank) : leaderboard.getEntryValue(rank);
                }
            }
        }

        return "";
    }

}
