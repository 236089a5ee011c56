package me.robin.leaderheads.skull;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.tasks3.ValueRunnable;

import org.bukkit.block.Skull;

/**
 * Puts the player's head on a head block: the skin fetched when there is one and the head manager can
 * apply it, otherwise the head of the player of that name.
 */
public class SkullTask extends ValueRunnable {

    private final String name;
    private final Skull skull;

    public SkullTask(String name, Skull skull) {
        this.name = name;
        this.skull = skull;
    }

    @Override
    public void run() {
        SkullHelper helper = LeaderHeads.getInstance().getHeadManager();
        if (value != null && helper.initReflection()) {
            // The return skips update below, so applying the skin is left entirely to
            // applySkullOwner.
            helper.applySkullOwner(skull, value);
            return;
        }
        skull.setOwner(name);
        // A block state's changes reach the world only through update; without it the head stays
        // as it was.
        skull.update();
    }
}
