// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

    /**
     * Runs the task after delay ticks, then every period ticks when period is positive.
     * An async task runs off the main thread.
     */
    BukkitTask schedule(Plugin plugin, Runnable task, long delay, long period, boolean async);

    default BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 0L, -1L, false);
    }
}
