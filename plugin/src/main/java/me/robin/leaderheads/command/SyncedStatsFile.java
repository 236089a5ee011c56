package me.robin.leaderheads.command;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.commands.LeaderCommand;
import me.robin.leaderheads.datacollectors.NamedDataCollector;

/**
 * A board synced from another server: the file synced-statistics/<server>/<name> of the data folder holds
 * the four lines of its signs, written from the board of that name when it is new, and the board is made.
 */
public class SyncedStatsFile {

    final LeaderCommand command;

    public SyncedStatsFile(LeaderCommand command, String name, String server) {
        this.command = command;
        NamedDataCollector collector = new NamedDataCollector(name, server);
        File file = getFile(name, server);
        // Only a new file is written. An existing file is kept as it is and never overwritten.
        if (!file.exists()) {
            // This creates synced-statistics/<server> when needed. Files.write fails if the folder
            // is missing.
            file.getParentFile().mkdirs();
            try {
                Files.write(file.toPath(), collector.getSignText(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                // A failed write is printed, and the board is still made.
                e.printStackTrace();
            }
        }
        collector.signs();
    }

    public static File getFile(String name, String server) {
        // name and server go into the path unchanged: server lobby and name kills give
        // synced-statistics/lobby/kills.
        return new File(LeaderHeads.getInstance().getDataFolder(), "synced-statistics" + File.separator + server + File.separator + name);
    }
}
