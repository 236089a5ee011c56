/*
 * Builds or refreshes a player-head item in one slot of a set of 45-slot inventory pages, run as a
 * Bukkit task. The constructor raises the shared HeadCounter when CollectorConfig is checked, and
 * run reads that counter to pick a path. At zero, run fills a skull's display name and lore from
 * loreLines. It then hands the item to the head manager, or sets the owner and places the item
 * itself.
 */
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
    private List<String> loreLines;
    private UUID viewer;
    private String owner;
    private int slot;

    public HeadUpdateTask(List<Inventory> inventories, List<String> loreLines, UUID viewer, String name, int slot) {
        this.inventories = inventories;
        this.loreLines = loreLines;
        this.viewer = viewer;
        this.slot = slot;
        this.owner = name;

        if (CollectorConfig.isChecked())
            HeadCounter.set(HeadCounter.get() + 1);
    }

    @Override
    public void run() {
        // Slots are 1-based across the pages: slot 50 gives page ceil(50/45)-1 = 1 and local slot
        // 5, which is stored at index 4. Slot 45 stays on page 0, at index 44.
        int page = (int) (Math.ceil(((double) slot) / 45) - 1);
        Inventory inventory = inventories.get(page);
        slot -= 45 * page;

        int counter = HeadCounter.get();
        ItemStack itemStack = inventory.getItem(slot - 1);

        if (counter == 0) {
            if (itemStack == null) {
                itemStack = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
            }
        }

        SkullMeta skullMeta = (SkullMeta) itemStack.getItemMeta();
        int nameLinesamount = loreLines.size();

        if (counter == 0) {
            if (nameLinesamount > 0) {
                skullMeta.setDisplayName(loreLines.get(0));
            }

            nameLinesamount = loreLines.size();
        }

        if (counter == 0) {
            if (nameLinesamount > 1) {
                skullMeta.setLore(loreLines.subList(1, loreLines.size()));
            }
            itemStack.setItemMeta(skullMeta);

            // Non-zero from here on means the head manager places the head
            nameLinesamount = LeaderHeads.getInstance().getSettings().isEnabled() ? 1 : 0;
        }

        // When the counter is non-zero, nameLinesamount still holds the lore size. So any lore
        // sends the item to the head manager, then copies the marked flag into checked before the
        // owner is set.
        if (nameLinesamount != 0) {
            LeaderHeads.getInstance().getHeadManager().addInventoryTask(viewer, owner, itemStack, slot - 1, inventory);

            if (counter == 0) {
                return;
            }
            CollectorConfig.setChecked(CollectorConfig.isMarked());
        }

        if (owner != null) {
            skullMeta.setOwner(owner);
            itemStack.setItemMeta(skullMeta);
        }
        inventory.setItem(slot - 1, itemStack);
    }
}
