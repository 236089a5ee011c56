// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit.scheduler;

public interface BukkitTask {

    void cancel();
}
