// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/** A block whose neighbour changed. */
public class BlockPhysicsEvent extends BlockEvent {

    /**
     * Not cancellable here, unlike in Bukkit.
     */
    public BlockPhysicsEvent(Block block) {
        super(block);
    }
}
