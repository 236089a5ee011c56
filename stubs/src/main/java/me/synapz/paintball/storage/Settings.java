// Stand-in for the Paintball plug-in's settings: they hold the folder of the players' statistics files.
package me.synapz.paintball.storage;

import me.synapz.paintball.storage.files.StatsFolder;

public class Settings {

    private static final Settings settings = new Settings();

    private final StatsFolder statsFolder = new StatsFolder();

    public static Settings getSettings() {
        return settings;
    }

    public StatsFolder getStatsFolder() {
        return statsFolder;
    }
}
