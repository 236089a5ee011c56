package me.robin.leaderheads.files;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import me.robin.leaderheads.LeaderHeads;

/**
 * Creates a file of the plug-in's data folder when it is missing.
 */
public class DefaultFileCreator {

    public DefaultFileCreator(LeaderHeads plugin, String name, int index) {
        File file = new File(plugin.getDataFolder(), name);
        try {
            // createNewFile does nothing when the file already exists, so its contents are kept; a
            // failure is only logged.
            file.createNewFile();
        } catch (IOException e) {
            plugin.getLogger().log(Level.WARNING, "Could not create " + file, e);
        }
    }
}
