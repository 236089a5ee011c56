package me.robin.leaderheads.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import me.robin.leaderheads.LeaderHeads;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plug-in's settings: config.yml in its data folder, written from the jar's copy when it is missing.
 */
public class Settings {

    public static Settings instance;

    private final YamlConfiguration config;

    public Settings(LeaderHeads plugin) throws IOException {
        File file = new File(plugin.getDataFolder(), "config.yml");
        if (!file.exists()) {
            // The jar's copy is used only when the file is missing, so edits to config.yml survive
            // restarts.
            try (InputStream in = LeaderHeads.class.getResourceAsStream("/config.yml")) {
                // The data folder must already exist. LeaderHeads.onEnable creates it first.
                Files.copy(in, file.toPath());
            }
        }
        // The file is read once. Later edits are seen only by a new Settings.
        config = YamlConfiguration.loadConfiguration(file);
        instance = this;
    }

    public String get(String key) {
        return config.getString(key);
    }

    /**
     * A missing key gives 0.
     */
    public int getInt(String key) {
        return config.getInt(key);
    }

    /** Whether the menus' heads go through the head manager, which applies the skins it fetched. */
    public boolean isEnabled() {
        // A missing key gives false.
        return config.getBoolean("head-manager");
    }
}
