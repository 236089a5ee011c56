/*
 * Writes a config.yml that selects a MySQL database on the host named by the environment, then
 * boots a test server with the compiled plug-in. It deletes earlier 'saved' rows from
 * leaderheads_day and passes the server to the shared saving check.
 */
package me.robin.leaderheads.database2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;

import me.robin.leaderheads.LeaderHeads;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfEnvironmentVariable;

/** The plug-in set to MySQL, against the server that LEADERHEADS_MYSQL_HOST names; runs in a JVM of its own. */
@EnabledIfEnvironmentVariable(named = "LEADERHEADS_MYSQL_HOST", matches = ".+")
class MySqlDatabaseTest {

    @Test
    void aBoardsValuesAreSavedInTheDayTableOfMySql() throws Exception {
        File plugins = Files.createTempDirectory("plugins").toFile();
        File folder = new File(plugins, "LeaderHeads");
        folder.mkdirs();
        // The YAML is built by concatenation, and the two-space indent nests each key under
        // database:, so a host value holding a newline or colon would change the file's structure.
        String config = "database:\n  type: mysql\n  host: " + System.getenv("LEADERHEADS_MYSQL_HOST")
                + "\n  port: 3306\n  name: leaderheads\n  user: leaderheads\n  password: leaderheads\n";
        Files.write(new File(folder, "config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
        Host host = new Host(plugins);
        host.loadPlugin(new File("target/classes"));
        host.enablePlugins();
        try (Connection connection = LeaderHeads.getInstance().getDatabase().getConnection(); Statement statement = connection.createStatement()) {
            // Deleting rows left by an earlier run against the same server gives checkSaving an
            // empty day table for the 'saved' stat.
            statement.executeUpdate("DELETE FROM leaderheads_day WHERE stat_type = 'saved'");
        }
        DatabaseTest.checkSaving(host);
    }
}
