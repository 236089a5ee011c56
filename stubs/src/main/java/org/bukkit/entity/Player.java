// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

/** An online player: a name, a UUID, operator status (an operator has every permission) and the messages sent to it. */
public class Player extends HumanEntity implements CommandSender, OfflinePlayer {

    private final String name;
    private final UUID uuid;
    private final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
    private boolean op;
    private Location target;

    public Player(String name, UUID uuid, Location location) {
        super(location);
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public boolean hasPermission(String permission) {
        // The permission named is ignored, unlike Bukkit, where a non-operator can still be
        // granted a permission.
        return op;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    /** The block the player looks at, within the distance given; air when it looks at none. */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        // Both arguments are ignored here, unlike Bukkit, which stops at maxDistance and looks
        // through the transparent materials.
        return target == null ? getLocation().getWorld().getBlockAt(0, 0, 0) : target.getBlock();
    }

    /** Turns the player to look at the location's block. */
    public void lookAt(Location location) {
        target = location;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public void playSound(Location location, String sound, float volume, float pitch) {
    }

    public List<String> getMessages() {
        return messages;
    }
}
