package me.robin.leaderheads.utils;

import java.util.logging.Logger;

/**
 * Tells the console what went wrong with a plug-in whose statistics are read, such as a version that
 * lacks a method.
 */
public class Reporter {

    private final Logger logger;

    public Reporter(Logger logger) {
        this.logger = logger;
    }

    public void report(String message) {
        logger.warning(message);
    }
}
