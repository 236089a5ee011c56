package me.robin.leaderheads.skull;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.tasks3.ValueRunnable;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Puts a head item of the player on an armour stand, with the skin fetched when the head manager can
 * apply it.
 */
public class EntityTask extends ValueRunnable {

    private final String name;
    private final ItemStack item;
    private final Entity entity;

    public EntityTask(String name, ItemStack item, Entity entity) {
        this.name = name;
        this.item = item;
        this.entity = entity;
    }

    @Override
    public void run() {
        // The item itself is changed, then worn. The entity must be an armour stand, or the cast
        // throws ClassCastException.
        item.setItemMeta(headMeta(value, name, item));
        ((ArmorStand) entity).setHelmet(item);
    }

    /** The item's meta showing the head: the skin fetched, or the head of the player of that name. */
    static ItemMeta headMeta(Object value, String name, ItemStack item) {
        SkullHelper helper = LeaderHeads.getInstance().getHeadManager();
        // When no skin was fetched or initReflection fails, the player's name is used instead.
        if (value != null && helper.initReflection()) {
            return helper.createSkullMeta(value, item.getItemMeta());
        }
        // The item must be a head, or the cast to SkullMeta fails.
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setOwner(name);
        return meta;
    }
}
