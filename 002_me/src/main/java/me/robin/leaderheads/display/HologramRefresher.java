/*
 * Scheduled task that refreshes all lines of every named hologram known to HolographicDisplays, so
 * placeholders show their latest values.
 */
package me.robin.leaderheads.display;

import com.gmail.filoghost.holographicdisplays.object.CraftHologram;
import com.gmail.filoghost.holographicdisplays.object.NamedHologramManager;

import org.bukkit.scheduler.BukkitRunnable;

class HologramRefresher extends BukkitRunnable {

    final PlaceholderHolder owner;

    HologramRefresher(PlaceholderHolder task) {
        this.owner = task;
    }

    public void run() {
        for (CraftHologram hologram : NamedHologramManager.getHolograms()) {
            hologram.refreshAll();
        }
    }

}
