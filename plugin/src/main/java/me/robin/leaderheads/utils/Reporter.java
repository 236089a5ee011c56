package me.robin.leaderheads.utils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import org.bukkit.entity.Player;

/**
 * Tells the console what went wrong with a plug-in whose statistics are read, such as a version that
 * lacks a method, and keeps it for the players allowed to see the warnings when they join.
 */
public class Reporter {

    private final Logger logger;
    /**
     * A set, so a message reported twice is logged twice but kept and sent once. The concurrent
     * set can be added to while sendWarnings reads it.
     */
    private final Set<String> warnings = ConcurrentHashMap.newKeySet();

    public Reporter(Logger logger) {
        this.logger = logger;
    }

    public void report(String message) {
        logger.warning(message);
        warnings.add(message);
    }

    /** Sends the player the warnings reported since the start. */
    public void sendWarnings(Player player) {
        // The order sent is not the order reported.
        for (String warning : warnings) {
            player.sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7c" + warning);
        }
    }
}
