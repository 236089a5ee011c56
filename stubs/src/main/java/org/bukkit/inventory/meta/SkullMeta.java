// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

    private String owner;

    public String getOwner() {
        return owner;
    }

    public boolean setOwner(String owner) {
        this.owner = owner;
        // Bukkit returns false for over-long names.
        return true;
    }

    @Override
    public void copyTo(ItemMeta other) {
        super.copyTo(other);
        if (other instanceof SkullMeta) {
            ((SkullMeta) other).owner = owner;
        }
    }

    @Override
    public String toString() {
        return super.toString() + " owner=" + owner;
    }
}
