package me.robin.leaderheads;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_12_R1.Host;

/**
 * One stand-in server with the plug-in enabled from its plugin.yml, shared by the tests of this JVM
 * (the plug-in keeps its registry in static fields, as in a server).
 */
public final class TestServer {

    private static Host host;

    private TestServer() {
    }

    /**
     * Synchronized so tests run in parallel still build one server. The plug-in loads from
     * target/classes, relative to the working directory, so it must be compiled first.
     */
    public static synchronized Host get() throws Exception {
        if (host == null) {
            File plugins = Files.createTempDirectory("plugins").toFile();
            host = new Host(plugins);
            host.loadPlugin(new File("target/classes"));
            host.enablePlugins();
        }
        return host;
    }
}
