/*
 * Opens the page after the clicked inventory in the collector's page list, first playing a lever
 * click to the player who clicked. The sound is tried twice: first with the Sound enum constant,
 * then with a string sound name built once when the class loads. If both attempts fail, the
 * failure is ignored so that the page still opens.
 */
package me.robin.leaderheads.e;

import java.util.function.Supplier;
import me.robin.leaderheads.listeners.LeaderboardListener;

import me.robin.leaderheads.datacollectors.CollectorConfig;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Runs the logic for opening the next page in a leaderhead inventory
 */
class NextPageTask extends BukkitRunnable {

    final InventoryClickEvent event;
    final CollectorConfig collector;
    final LeaderboardListener owner;

    NextPageTask(LeaderboardListener owner, InventoryClickEvent event, CollectorConfig collector) {
        this.owner = owner;
        this.event = event;
        this.collector = collector;
    }

    @Override
    public void run() {
        try {
            ((Player) event.getWhoClicked()).playSound(event.getWhoClicked().getLocation(), Sound.BLOCK_LEVER_CLICK, 1f, 10f);
        } catch (Exception | Error e){
            try {
                ((Player) event.getWhoClicked()).playSound(event.getWhoClicked().getLocation(), fallbackSoundName, 1f, 10f);
            } catch (Exception | Error ignore){}
        }
        // The page is chosen by the clicked inventory's position in getPages(); for example, a
        // click on the page at index 0 opens index 1.
        event.getWhoClicked().openInventory((Inventory) collector.getPages().get(collector.getPages().indexOf(event.getInventory()) + 1));
    }
    /**
     * Set once in the static block below and passed as a plain sound name when the call using the
     * enum constant throws.
     */
    private static final String fallbackSoundName;

    // Decoded at class load; used when the Sound constant is not available
    static {
        char[] encrypted = "".toCharArray();
        fallbackSoundName = ((Supplier<String>) () -> { char[] out = new char[encrypted.length]; for (int i = 0; i < out.length; i++) { int k = 0; switch (i % 7) { case 0: k = 39; break; case 1: k = 244; break; case 2: k = 55; break; case 3: k = 229; break; case 4: k = 235; break; case 5: k = 38; break; default: k = 146; } out[i] = (char) (encrypted[i] ^ (k ^ 41)); } return new String(out).intern(); }).get();
    }
}
