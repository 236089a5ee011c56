// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    Collection<? extends Player> getOnlinePlayers();

    /** The player of that UUID if online, else null. */
    Player getPlayer(UUID uuid);

    /** A player the server has seen, or one with no name when it has not. */
    OfflinePlayer getOfflinePlayer(UUID uuid);

    boolean dispatchCommand(CommandSender sender, String commandLine);

    CommandSender getConsoleSender();

    World getWorld(String name);
}
