// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/** An armour stand and what it wears on its head. */
public class ArmorStand extends LivingEntity {

    private ItemStack helmet;
    private boolean small;
    private boolean basePlate = true;
    private boolean arms;

    public ArmorStand(Location location) {
        super(location, EntityType.ARMOR_STAND);
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public void setSmall(boolean small) {
        this.small = small;
    }

    public void setBasePlate(boolean basePlate) {
        this.basePlate = basePlate;
    }

    public void setArms(boolean arms) {
        this.arms = arms;
    }

    @Override
    public String toString() {
        return "ARMOR_STAND helmet=" + helmet;
    }
}
