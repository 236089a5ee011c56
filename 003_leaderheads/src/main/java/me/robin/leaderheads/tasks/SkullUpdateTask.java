/*
 * Builds or refreshes a player-skull item in a 1-based inventory slot when the task runs, taking
 * its name and lore from a string list. When settings are enabled, the item goes to the head
 * manager with the UUID and owner; otherwise the owner is set here and the item is placed
 * directly.
 */
package me.robin.leaderheads.tasks;

import java.util.List;
import java.util.UUID;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.f.CollectorTask;

import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class SkullUpdateTask
  extends BukkitRunnable
{
  private Inventory inventory;
  private UUID uuid;
  private int slot;
  private String owner;
  private List<String> lore;
  
  public SkullUpdateTask(Inventory inventory, List<String> lore, UUID uuid, String owner, int slot)
  {
    if (CollectorConfig.getFlags() == null) {
      CollectorTask.setCollectors(new CollectorConfig[3]);
    }
    this.inventory = inventory;
    this.lore = lore;
    this.uuid = uuid;
    this.slot = slot;
    this.owner = owner;
  }
  
  public void run()
  {
    // Slot is 1-based, so slot 1 reads index 0; an empty slot gets a new player skull.
    ItemStack item = this.inventory.getItem(this.slot - 1);
    if (item == null)
    {
      item = new ItemStack(Material.SKULL_ITEM, 1, (short)SkullType.PLAYER.ordinal());
    }
    SkullMeta meta = (SkullMeta)item.getItemMeta();
    // The first entry is the display name and the rest is lore: ["A","B","C"] gives name "A" and
    // lore ["B","C"].
    if (this.lore.size() > 0) {
      meta.setDisplayName(this.lore.get(0));
    }
    if (this.lore.size() > 1) {
      meta.setLore(this.lore.subList(1, this.lore.size()));
    }
    item.setItemMeta(meta);
    if (LeaderHeads.getInstance().getSettings().isEnabled())
    {
      LeaderHeads.getInstance().getHeadManager().addInventoryTask(this.uuid, this.owner, item, this.slot - 1, this.inventory);
    }
    else
    {
      // A null owner leaves the skull's owner unchanged.
      if (this.owner != null)
      {
        meta.setOwner(this.owner);
        item.setItemMeta(meta);
      }
      this.inventory.setItem(this.slot - 1, item);
    }
  }
}
