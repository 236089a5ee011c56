/*
 * Scheduler task that plays a lever-click sound to the clicking player and then opens the page
 * before the clicked inventory in the collector's page list. If the enum sound fails, it retries
 * with a name built by stringGen, and any failure of that retry is swallowed. After the page
 * opens, a non-zero shared CollectorConfig counter replaces the listener's collectors with a new
 * array.
 */
package me.robin.leaderheads.listeners;

import me.robin.leaderheads.datacollectors.CollectorConfig;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.scheduler.BukkitRunnable;

class PageBackTask extends BukkitRunnable {

    final LeaderboardListener menu;
    final CollectorConfig collector;
    final InventoryClickEvent clickEvent;

    PageBackTask(LeaderboardListener menu, InventoryClickEvent clickEvent, CollectorConfig collector) {
        this.menu = menu;
        this.clickEvent = clickEvent;
        this.collector = collector;
    }

    @Override
    public void run() {
        LeaderboardListener.getCollectors();
        // Error is caught as well as Exception because a sound constant missing on the running
        // server version surfaces as a linkage error such as NoSuchFieldError.
        try {
            ((Player) clickEvent.getWhoClicked()).playSound(clickEvent.getWhoClicked().getLocation(),
                    Sound.BLOCK_LEVER_CLICK, 1.0f, 10.0f);
        } catch (Exception | Error e1) {
            try {
                ((Player) clickEvent.getWhoClicked()).playSound(clickEvent.getWhoClicked().getLocation(),
                        clickSound, 1.0f, 10.0f);
            } catch (Exception | Error ignored) {
            }
        }
        // The target is the index of the clicked page minus one, so a click on the page at index 2
        // opens index 1. A click from index 0, or from an inventory not in the list (indexOf gives
        // -1), asks for a negative index and the list throws IndexOutOfBoundsException.
        clickEvent.getWhoClicked()
                .openInventory(collector.getPages().get(collector.getPages().indexOf(clickEvent.getInventory()) - 1));
        if (CollectorConfig.getCounter() !=0){
            // The new array has five slots that all start as null.
            LeaderboardListener.setCollectors(new CollectorConfig[5]);
        }
    }

    // sound name used when Sound.BLOCK_LEVER_CLICK is not available
    private static final String clickSound = stringGen("");

    /**
     * Each character is XORed with valOne ^ valOne1, where valOne1 is picked by the character's
     * position mod 7. For example, index 9 uses the case-2 constant. Because XOR undoes itself,
     * running the output through again gives back the input.
     */
    public static String stringGen(String toConvert) {
        char[] varOne = toConvert.toCharArray();
        int valOne = 134;
        int valTwo = 0;
        int valThree = varOne.length;
        // an input of one character is decoded before the length is checked
        boolean valFive = valThree == 1;
        while (valFive || valTwo < valThree) {
            int valOne1;
            switch (valTwo % 7) {
                case 0: {
                    valOne1 = 97;
                    break;
                }
                case 1: {
                    valOne1 = 172;
                    break;
                }
                case 2: {
                    valOne1 = 49;
                    break;
                }
                case 3: {
                    valOne1 = 249;
                    break;
                }
                case 4: {
                    valOne1 = 119;
                    break;
                }
                case 5: {
                    valOne1 = 194;
                    break;
                }
                default: {
                    valOne1 = 199;
                    break;
                }
            }
            varOne[valTwo] = (char) (varOne[valTwo] ^ (valOne ^ valOne1));
            valTwo++;
            valFive = false;
        }
        String varOneAsString = new String(varOne);
        // Interning returns the pooled instance, so equal results from separate calls are the same
        // String object.
        return varOneAsString.intern();
    }
}
