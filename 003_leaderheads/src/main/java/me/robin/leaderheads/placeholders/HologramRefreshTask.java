/*
 * Scheduled task that redraws every named hologram so that their placeholders show current
 * leaderboard values.
 */
package me.robin.leaderheads.placeholders;

import com.gmail.filoghost.holographicdisplays.object.NamedHologram;
import com.gmail.filoghost.holographicdisplays.object.NamedHologramManager;

import me.robin.leaderheads.display.PlaceholderHolder;

import org.bukkit.scheduler.BukkitRunnable;

class HologramRefreshTask extends BukkitRunnable {
    final PlaceholderHolder owner;

    HologramRefreshTask(PlaceholderHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The refresh covers all holograms known to the hologram manager, not only those that use
        // this plugin's placeholders.
        for (NamedHologram hologram : NamedHologramManager.getHolograms()) {
            try {
                hologram.refreshAll();
            } catch (Exception | Error e) {
                // a failing hologram must not stop the others from refreshing
            }
        }
    }
}
