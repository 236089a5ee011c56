/*
 * Registers a board called "coins" with LeaderHeads when enabled; the board's data requester hands
 * over a snapshot of the coins map. The /coins command fills that map and uses LeaderHeadsAPI to
 * read the board back or to steer it. Because the map is a ConcurrentHashMap, getData can copy its
 * entries while commands write to it.
 */
package example;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.api.LeaderHeadsAPI;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.objects.DataRequester;
import me.robin.leaderheads.objects.LeaderBoard;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Another plug-in's board: the "coins" board holds the values that /coins set gives, and /coins shows
 * what the LeaderHeads API answers.
 */
public class ExampleBoard extends JavaPlugin {

    /**
     * Keys are player names exactly as typed and values are Integers. A later "set" for the same
     * name replaces the earlier value.
     */
    private final Map<Object, Object> coins = new ConcurrentHashMap<>();

    static class CoinsBoard extends LeaderBoard {
        CoinsBoard(DataRequester requester) {
            // LeaderHeads.getInstance() is only set in LeaderHeads.onEnable, so LeaderHeads must
            // be enabled before this board is built. The test's sign "Coins, #1 Alex, 30 coins"
            // comes from these texts.
            super(LeaderHeads.getInstance(), "coins", requester, "Coins", BoardType.DEFAULT, "", " coins", "Coins", "#{rank} {name}", "{value}", "");
        }
    }

    @Override
    public void onEnable() {
        new CoinsBoard(new DataRequester() {
            @Override
            public List<Map.Entry<Object, Object>> getData(LeaderHeads leaderHeads) {
                // A new list on each call, so the caller can reorder it without touching the map.
                return new ArrayList<>(coins.entrySet());
            }
        });
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 3 && args[0].equals("set")) {
            coins.put(args[1], Integer.valueOf(args[2]));
        } else if (args.length >= 1 && args[0].equals("top")) {
            // With no second argument this asks for "coins". For an unknown board name the test
            // sees "null" printed.
            sender.sendMessage(String.valueOf(LeaderHeadsAPI.getAllTimeTop(args.length > 1 ? args[1] : "coins")));
        } else if (args.length == 1 && args[0].equals("force")) {
            LeaderHeadsAPI.forceUpdate("coins");
        } else if (args.length == 2 && args[0].equals("exempt")) {
            LeaderHeadsAPI.addExemptedPlayer(args[1]);
        } else {
            // Any other shape of arguments, such as "set" with only a name, falls through to here.
            return false;
        }
        return true;
    }
}
