/*
 * Starts the shared test server and checks that the plug-in is enabled, is the instance
 * LeaderHeads hands out and has its data folder, then runs the leaderheads command and looks for
 * the version line among the console's messages.
 */
package me.robin.leaderheads;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.craftbukkit.v1_12_R1.Host;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

class PluginStartTest {

    @Test
    void theServerEnablesThePluginFromItsPluginYmlAndRunsItsCommand() throws Exception {
        Host host = TestServer.get();
        Plugin plugin = host.getPlugin("LeaderHeads");

        assertTrue(plugin.isEnabled());
        assertSame(plugin, LeaderHeads.getInstance());
        assertTrue(plugin.getDataFolder().isDirectory());

        host.execute("leaderheads");
        Host.Console console = (Host.Console) host.getConsoleSender();
        // The messages are the failure text, so a failed run shows what the console got.
        assertTrue(console.getMessages().contains("\u00a7eLeaderHeads\u00a77> \u00a7fLeaderHeads v1.0"), console.getMessages().toString());
    }
}
