package me.robin.leaderheads.placeholders;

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
     * Updates the skull of the first armor stand wearing a skull in the block of the specified location.
     *
     * @param location The location of the armor stand
     * @param uuid     The UUID passed on to the skull update
     * @param name     The name passed on to the skull update
     */
    public void updateHeadStand(Location location, UUID uuid, String name) {
        for (Entity entity : location.getWorld().getEntities()) {
            if (entity.getType() != EntityType.ARMOR_STAND) continue;

            if (!entity.getLocation().getBlock().getLocation().equals(location.getBlock().getLocation())) continue;

            ArmorStand armorStand = (ArmorStand) entity;
            if (armorStand.getHelmet().getType() != Material.SKULL_ITEM) continue;

            LeaderHeads.getInstance().getHeadManager().addEntityTask(uuid, name, armorStand.getHelmet(), entity);
            return;
        }
    }

    /**
     * Creates a head stand at the specified location and changes the yaw according to the specified block face.
     *
     * @param small     Whether the armor stand should get created in the small size.
     * @param location  The location of the armor stand
     * @param blockFace The blockface into where the armor stand will face
     * @return always <code>false</code>
     */
    public boolean spawnHeadStand(boolean small, Location location, BlockFace blockFace) {

        location.setYaw(yawByFace.get(blockFace));

        ArmorStand armorStand = (ArmorStand) location.getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
        armorStand.setHelmet(new ItemStack(Material.SKULL_ITEM, 1, (short) 3));
        armorStand.setBasePlate(false);
        armorStand.setSmall(small);
        armorStand.setArms(true);

        return false;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEntitySpawn(CreatureSpawnEvent e) {
        if (e.getSpawnReason() != SpawnReason.CUSTOM) return;

        if (e.getEntity().getType() != EntityType.ARMOR_STAND) return;

        e.setCancelled(false);
    }
}
