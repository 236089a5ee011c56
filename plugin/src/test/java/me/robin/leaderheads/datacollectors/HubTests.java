package me.robin.leaderheads.datacollectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.TestServer;
import me.robin.leaderheads.api.LeaderHeadsAPI;

import org.bukkit.craftbukkit.v1_12_R1.Host;

/**
 * What the tests of the statistic integrations share: a stand-in plug-in in the test server, the tops
 * expected, the warnings logged.
 */
public final class HubTests {

    private HubTests() {
    }

    /** Loads and enables a stand-in plug-in under the name given, as the server does from its plugin.yml. */
    public static <T> T loadPlugin(String name, Class<T> main) throws Exception {
        // Each plug-in gets a temporary folder of its own holding just its plugin.yml.
        Host host = TestServer.get();
        File folder = Files.createTempDirectory("plugin").toFile();
        // The name is quoted so YAML takes it as text; a name holding a single quote would not
        // parse.
        String description = "name: '" + name + "'\nmain: " + main.getName() + "\nversion: '1'\n";
        Files.write(new File(folder, "plugin.yml").toPath(), description.getBytes(StandardCharsets.UTF_8));
        T plugin = main.cast(host.loadPlugin(folder));
        host.enablePlugins();
        return plugin;
    }

    /** The board's top holds these names and shown values, in this order. */
    public static void assertTop(String board, String... namesAndValues) {
        // The board's name is the failure message, so a failure says which board.
        assertEquals(Tops.top((Object[]) namesAndValues), LeaderHeadsAPI.getAllTimeTop(board), board);
    }

    /** The key of the first entry of the board: the player, or what the board ranks, with its highest value. */
    public static Object firstKey(String board) {
        for (DataCollector collector : DataCollectorLoader.getCollectors()) {
            if (collector.getName().equals(board)) {
                return collector.getValues().get(0).getKey();
            }
        }
        return null;
    }

    /** The warnings the plug-in logs while the ticks given pass. */
    public static List<String> warningsOver(int ticks) throws Exception {
        Host host = TestServer.get();
        List<LogRecord> records = new ArrayList<>();
        Handler handler = recordTo(records);
        Logger logger = LeaderHeads.getInstance().getLogger();
        logger.addHandler(handler);
        try {
            host.tick(ticks);
        } finally {
            // Removed in finally so a failing tick leaves no handler on the shared logger.
            logger.removeHandler(handler);
        }
        List<String> warnings = new ArrayList<>();
        for (LogRecord record : records) {
            if (record.getLevel() == Level.WARNING) {
                warnings.add(record.getMessage());
            }
        }
        return warnings;
    }

    /** A log handler that adds each record it is given to the records. */
    public static Handler recordTo(Collection<LogRecord> records) {
        return new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
    }
}
