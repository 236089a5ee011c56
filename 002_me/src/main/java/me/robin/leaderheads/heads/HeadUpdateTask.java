package me.robin.leaderheads.heads;

import java.util.List;
import java.util.UUID;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.CollectorConfig;

import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class HeadUpdateTask extends BukkitRunnable {
    private List<Inventory> inventories;
    private List<String> lore;
    private UUID ownerId;
    private int slot;
    private String ownerName;

    public HeadUpdateTask(List<Inventory> inventories, List<String> lore, UUID ownerId, String ownerName, int slot) {
        boolean toggled;
        this.inventories = inventories;
        boolean flag = TaskFlag.get();
        this.lore = lore;
        this.ownerId = ownerId;
        this.slot = slot;
        this.ownerName = ownerName;
        if (CollectorConfig.getCounter() != 0) {
            toggled = !flag;
            TaskFlag.set(toggled);
        }
    }

    @Override
    public void run() {
        boolean flag = TaskFlag.check();
        // the slot counts across pages of 45 slots each
        int page = (int)(Math.ceil(this.slot / 45.0) - 1.0);
        Inventory inventory = this.inventories.get(page);
        // The page offset is subtracted from the field itself, so a second run would subtract it
        // again.
        this.slot -= 45 * page;
        ItemStack itemStack = inventory.getItem(this.slot - 1);
        if (!flag && itemStack == null) {
            // An empty slot gets a new player skull so the SkullMeta cast below has a skull to
            // work on.
            itemStack = new ItemStack(Material.SKULL_ITEM, 1, (short)SkullType.PLAYER.ordinal());
        }
        SkullMeta skullMeta = (SkullMeta)itemStack.getItemMeta();
        int loreSize = this.lore.size();
        if (!(flag)) {
            if (loreSize > 0) {
                // The first lore line becomes the display name, and any remaining lines become the
                // item lore.
                skullMeta.setDisplayName(this.lore.get(0));
            }
            loreSize = this.lore.size();
        }
        boolean useHeadManager;
        if (!flag) {
            if (loreSize > 1) {
                skullMeta.setLore(this.lore.subList(1, this.lore.size()));
            }
            itemStack.setItemMeta(skullMeta);
            useHeadManager = LeaderHeads.getInstance().getSettings().isEnabled();
        } else {
            useHeadManager = loreSize != 0;
        }
        if (useHeadManager) {
            // With the flag off, the head manager places the head itself, so the owner is not set
            // and the item is not placed here.
            LeaderHeads.getInstance().getHeadManager().setHead(this.ownerId, this.ownerName, itemStack, this.slot - 1, inventory);
            if (!flag) {
                return;
            }
            int counter = CollectorConfig.getCounter();
            CollectorConfig.setCounter(counter + 1);
        }
        // A null owner name leaves the skull without an owner.
        if (this.ownerName != null) {
            skullMeta.setOwner(this.ownerName);
            itemStack.setItemMeta(skullMeta);
        }
        do {
            inventory.setItem(this.slot - 1, itemStack);
        } while (flag);
    }
}
