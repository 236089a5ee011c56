// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;

/** A world of blocks kept in a map; a block not yet set is air. */
public class World {

    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** Spawns an armour stand, unless a listener cancels its spawn. */
    public Entity spawnEntity(Location location, EntityType type) {
        // This always makes an armour stand, whatever type is asked for, while Bukkit spawns the
        // type given.
        ArmorStand stand = new ArmorStand(location);
        CreatureSpawnEvent event = new CreatureSpawnEvent(stand, CreatureSpawnEvent.SpawnReason.CUSTOM);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            entities.add(stand);
        }
        return stand;
    }
}
