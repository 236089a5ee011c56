package me.robin.leaderheads.placeholders;

/**
 * What a placeholder of a custom board shows: the settings of a placeholder and the custom board's name.
 */
class TopSettings extends PlaceholderSettings {
    /**
     * The custom board's name, while collectorName still names the board it belongs to.
     */
    final String valueName;

    TopSettings(String collectorName, int place, String defaultValue, String valueName) {
        super(collectorName, place, defaultValue);
        this.valueName = valueName;
    }
}
