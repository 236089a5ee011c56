package me.robin.leaderheads.placeholders;

/**
 * What a placeholder of a board shows: the board's name, the place, counted from 1, and what it shows past
 * the board's last place.
 */
class PlaceholderSettings {
    final String collectorName;
    /**
     * Place 1 is the top; a place past the board's last one shows defaultValue.
     */
    final int place;
    final String defaultValue;

    PlaceholderSettings(String collectorName, int place, String defaultValue) {
        this.collectorName = collectorName;
        this.place = place;
        this.defaultValue = defaultValue;
    }
}
