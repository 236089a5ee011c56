// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;

public class HumanEntity extends Entity {

    private Inventory openInventory;

    public HumanEntity(Location location) {
        super(location, EntityType.PLAYER);
    }

    /** Shows the inventory to the player; the host's view is the inventory itself. */
    public Inventory openInventory(Inventory inventory) {
        openInventory = inventory;
        // Bukkit returns an InventoryView here instead.
        return inventory;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }
}
