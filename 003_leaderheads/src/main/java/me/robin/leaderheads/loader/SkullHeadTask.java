/*
 * A runnable that computes a value with ValueParser.parse from a UUID and a name on whatever
 * thread runs it. It then schedules a SkullHeadSetTask for the next server tick, so the skull
 * block is changed on the main thread.
 */
package me.robin.leaderheads.loader;

import java.util.UUID;

import me.robin.leaderheads.LeaderHeads;

import org.bukkit.block.Skull;

final class SkullHeadTask implements Runnable {

    final UUID uuid;
    final String name;
    final Skull skull;

    SkullHeadTask(UUID uuid, String name, Skull skull) {
        this.uuid = uuid;
        this.name = name;
        this.skull = skull;
    }

    @Override
    public void run() {
        new SkullHeadSetTask(ValueParser.parse(uuid, name), name, skull).runTask(LeaderHeads.getInstance());
    }
}
