// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** One block of a world: its material and, for signs and skulls, its state. */
public class Block {

    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;
    private BlockState state;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.state = new BlockState(this);
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Material getType() {
        return type;
    }

    /** Sets the material; a sign gets a blank sign state, a head an ownerless skull state, anything else a plain one. */
    public void setType(Material type) {
        this.type = type;
        if (type == Material.SIGN_POST || type == Material.WALL_SIGN) {
            state = new Sign(this);
        } else if (type == Material.SKULL) {
            state = new Skull(this);
        } else {
            state = new BlockState(this);
        }
    }

    public BlockState getState() {
        // This is the block's own live state, while Bukkit hands out a fresh snapshot on each
        // call.
        return state;
    }

    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }
}
