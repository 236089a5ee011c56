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
import org.bukkit.inventory.ItemStack;

public class HeadStandManager implements Listener {

    private Map<BlockFace, Integer> yawByFace;

    public HeadStandManager(LeaderHeads plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
        yawByFace = new HashMap<>();
        yawByFace.put(BlockFace.NORTH, 0);
        yawByFace.put(BlockFace.EAST, 90);
        yawByFace.put(BlockFace.SOUTH, 180);
        yawByFace.put(BlockFace.WEST, 270);
    }

    /**
     * Updates the skull worn by the first armor stand with a skull helmet in the block of the given location.
     */
    public void updateSkull(Location location, UUID uuid, String name) {
        for (Entity entity : location.getWorld().getEntities()) {
            if (entity.getType() == EntityType.ARMOR_STAND) {
                if (entity.getLocation().getBlock().getLocation().equals(location.getBlock().getLocation())) {
                    ArmorStand stand = (ArmorStand) entity;
                    if (stand.getHelmet().getType() != Material.SKULL_ITEM) continue;

                    LeaderHeads.getInstance().getHeadManager().addEntityTask(uuid, name, stand.getHelmet(), entity);
                    return;
                }
            }


        }
    }

    /**
     * Spawns an armor stand wearing a player skull, facing the given block face.
     * @param isSmall whether the armor stand is small
     * @param location The location
     * @param face the direction the armor stand faces
     * @return always false
     */
    public boolean spawnStand(boolean isSmall, Location location, BlockFace face) {
        location.setYaw(yawByFace.get(face));
        ArmorStand stand = (ArmorStand) location.getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
        stand.setHelmet(new ItemStack(Material.SKULL_ITEM, 1, (short) 3));
        stand.setBasePlate(false);
        stand.setSmall(isSmall);
        stand.setArms(true);
        return false;
    }

    /**
     * Makes sure custom spawns of armor stands are not left cancelled.
     * @param event the spawn event
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEntitySpawn(CreatureSpawnEvent event) {
        if (event.getSpawnReason() != CreatureSpawnEvent.SpawnReason.CUSTOM) return;
        if (event.getEntity().getType() == EntityType.ARMOR_STAND) {
            event.setCancelled(false);
        }
    }
}
