/*
 * Runs a list of configured lines on the server each time the task is scheduled. Lines are handled
 * in list order: a line that starts with the shared prefix has the prefix removed, '&' colour
 * codes translated and the text broadcast to all players, while any other line is dispatched as a
 * console command.
 */
package me.robin.leaderheads.scheduler;

import java.util.List;

import me.robin.leaderheads.datacollectors.PeriodicDataCollector;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitRunnable;

class BroadcastTask extends BukkitRunnable {
    final PeriodicDataCollector leaderHead;
    /**
     * Raw list; each element is cast to String in run, so a non-String element throws
     * ClassCastException and the remaining lines are skipped for that run.
     */
    final List messages;

    BroadcastTask(PeriodicDataCollector leaderHead, List messages) {
        this.leaderHead = leaderHead;
        this.messages = messages;
    }

    public void run() {
        for (Object oldLine : this.messages) {
            String currentLine = (String)oldLine;
            if (currentLine.startsWith(broadcastPrefix)) {
                // replaceFirst treats the prefix as a regular expression, so any regex
                // metacharacters in it act as pattern syntax rather than literal text.
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', currentLine.replaceFirst(broadcastPrefix, "")));
            } else {
                // Commands execute with console permissions, not as any player.
                Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), currentLine);
            }
        }

    }

    /**
     * Computed once when the class loads, then shared by every task instance.
     */
    private static final String broadcastPrefix = decodePrefix();

    // XOR-decodes the prefix text in place
    private static String decodePrefix() {
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int mask;
            // Position modulo 7 picks one of seven mask values, so the key repeats every seven
            // characters; each character is XORed with 166 combined with that mask.
            switch (index % 7) {
                case 0:
                    mask = 147;
                    break;
                case 1:
                    mask = 150;
                    break;
                case 2:
                    mask = 120;
                    break;
                case 3:
                    mask = 11;
                    break;
                case 4:
                    mask = 93;
                    break;
                case 5:
                    mask = 213;
                    break;
                default:
                    mask = 21;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (166 ^ mask));
            index++;
        }
        return new String(chars).intern();
    }
}
