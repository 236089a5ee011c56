/*
 * Spawns armor stands that wear a skull, facing away from the block face they are attached to, and
 * finds such stands again so the head manager can put a player's head on them. The listener
 * registers itself with the plugin manager on construction. It also forces custom armor stand
 * spawns through even if another listener cancelled them.
 */
package me.robin.leaderheads.display;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.robin.leaderheads.LeaderHeads;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.inventory.ItemStack;

public class HeadStandListener implements Listener {

    /**
     * Maps each horizontal block face to a yaw in degrees: north 0, east 90, south 180 and west
     * 270.
     */
    private Map<BlockFace, Integer> yawByFace;

    public HeadStandListener(LeaderHeads leaderHeads) {
        Bukkit.getPluginManager().registerEvents(this, leaderHeads);
        this.yawByFace = new HashMap<>();

        this.yawByFace.put(BlockFace.NORTH, 0);
        this.yawByFace.put(BlockFace.EAST, 90);
        this.yawByFace.put(BlockFace.SOUTH, 180);
        this.yawByFace.put(BlockFace.WEST, 270);
    }

    /**
     * Scans every entity in the location's world and compares block coordinates, so any armor
     * stand standing in the same block counts. Only the first such stand whose helmet is a skull
     * item is handed to the head manager, together with the player's UUID and name; later ones are
     * ignored.
     */
    public void updateHead(Location loc, UUID player, String playername) {
        for (Entity entity : loc.getWorld().getEntities()) {
            if (entity.getType() == EntityType.ARMOR_STAND) {
                ArmorStand stand = (ArmorStand) entity;

                if (stand.getLocation().getBlock().getLocation().equals(loc.getBlock().getLocation())) {

                    if (stand.getHelmet().getType() == Material.SKULL_ITEM) {
                        LeaderHeads.getInstance().getHeadManager().addEntityTask(player, playername, stand.getHelmet(), entity);
                        break;
                    }
                }
            }
        }
    }

    public boolean spawnHead(boolean smallHead, Location loc, BlockFace attachedFace) {
        // Only the four horizontal faces have a yaw in the map. Any other face maps to null, and
        // unboxing that null throws a NullPointerException before anything is spawned.
        loc.setYaw(this.yawByFace.get(attachedFace));
        ArmorStand armorStand = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);

        armorStand.setHelmet(new ItemStack(Material.SKULL_ITEM, 1, (short) 3));
        armorStand.setBasePlate(false);
        armorStand.setSmall(smallHead);
        armorStand.setArms(true);

        return false;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEntitySpawn(CreatureSpawnEvent e) {
        // Runs at HIGHEST priority so that the un-cancel for plugin-spawned armor stands comes
        // after lower-priority listeners.
        if (e.getSpawnReason() == SpawnReason.CUSTOM) {
            if (e.getEntity().getType() == EntityType.ARMOR_STAND) {
                e.setCancelled(false);
            }
        }
    }

}
