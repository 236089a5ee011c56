package me.robin.leaderheads.display;

import com.gmail.filoghost.holographicdisplays.object.CraftHologram;
import com.gmail.filoghost.holographicdisplays.object.NamedHologramManager;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * A task used to continuously update a {@link CraftHologram}
 */
class HologramRefreshTask extends BukkitRunnable {

    /**
     * The owner of this object
     */
    final PlaceholderHolder owner;

    /**
     * Constructs a HologramRefreshTask which will update a {@link CraftHologram} as often as it is scheduled
     *
     * @param owner the {@link PlaceholderHolder} that is related to this object
     */
    HologramRefreshTask(PlaceholderHolder owner) {
        this.owner = owner;
    }

    /**
     * When the HologramRefreshTask is executed, all the available {@link CraftHologram}s get updated.
     */
    @Override
    public void run() {
        for (CraftHologram hologram : NamedHologramManager.getHolograms()) {
            hologram.refreshAll();
        }
    }

}
