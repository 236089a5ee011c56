/*
 * Contract for a database back end: it is set up from the plugin and its settings, hands out JDBC
 * connections, and releases what it holds in cleanup.
 */
package me.robin.leaderheads.database2;

import java.sql.Connection;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.config.Settings;

public interface DatabaseProvider {

    /**
     * @param leaderHeads The plugin
     */
    boolean initialize(LeaderHeads leaderHeads, Settings settings);

    void cleanup();

    Connection getConnection();
}
