// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit.block;

/** A head block and the player whose skin it shows. */
public class Skull extends BlockState {

    private String owner;

    public Skull(Block block) {
        super(block);
    }

    public String getOwner() {
        return owner;
    }

    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }
}
