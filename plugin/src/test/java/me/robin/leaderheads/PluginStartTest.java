package me.robin.leaderheads;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PluginStartTest {

    @Test
    void theServerEnablesThePluginFromItsPluginYmlAndRunsItsCommand(@TempDir File plugins) throws Exception {
        Host host = new Host(plugins);
        Plugin plugin = host.loadPlugin(new File("target/classes"));
        host.enablePlugins();

        assertTrue(plugin.isEnabled());
        assertSame(plugin, LeaderHeads.getInstance());
        assertTrue(new File(plugins, "LeaderHeads").isDirectory());

        host.execute("leaderheads");
        Host.Console console = (Host.Console) host.getConsoleSender();
        assertTrue(console.getMessages().get(0).contains("LeaderHeads v1.0"), console.getMessages().toString());
        host.stop();
    }
}
