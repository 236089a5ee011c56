// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

/** A sign's material: a sign post stands on the block below, a wall sign hangs on the block north of it. */
public class Sign extends MaterialData {

    public Sign(Material type) {
        super(type);
    }

    public BlockFace getAttachedFace() {
        // Bukkit derives this from data.
        return getItemType() == Material.WALL_SIGN ? BlockFace.NORTH : BlockFace.DOWN;
    }
}
