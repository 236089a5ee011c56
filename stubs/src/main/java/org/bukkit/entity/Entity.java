// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

    private Location location;
    private final EntityType type;

    public Entity(Location location, EntityType type) {
        this.location = location;
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }
}
