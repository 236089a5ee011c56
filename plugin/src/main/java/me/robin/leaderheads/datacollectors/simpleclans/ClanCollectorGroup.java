/*
 * Creates eight SimpleClans boards. It stores the plug-in handle in a static field, maps each
 * score key to its reader in insertion order, and wraps every entry in a requester under its
 * board. It also exposes a static counter.
 */
package me.robin.leaderheads.datacollectors.simpleclans;

import java.util.LinkedHashMap;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.objects.BoardType;

import net.sacredlabyrinth.phaed.simpleclans.SimpleClans;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * SimpleClans' boards: one per clan score, each clan shown with its first leader.
 */
public class ClanCollectorGroup {

    private static int counter;
    /**
     * Set only by the constructor, so getSimpleClans returns null until a group is built. Each new
     * group overwrites it.
     */
    private static SimpleClans simpleClans;

    public ClanCollectorGroup(LeaderHeads instance) {
        // Assigned before the scores are created, so anything reading getSimpleClans during their
        // construction sees the plug-in.
        simpleClans = JavaPlugin.getPlugin(SimpleClans.class);
        Map<String, ClanScore> scores = new LinkedHashMap<>();
        scores.put("averagewk", new AverageWkScore(this));
        scores.put("balance", new BalanceScore(this));
        scores.put("civilians", new CivilianScore(this));
        scores.put("deaths", new DeathsTotalScore(this));
        scores.put("kdr", new KdrTotalScore(this));
        scores.put("rivals", new RivalTotalScore(this));
        // "totalrivals" is its own key with a separate reader, so it produces its own board beside
        // "rivals".
        scores.put("totalrivals", new RivalTotalScoreAlt(this));
        scores.put("size", new SizeScore(this));
        for (Map.Entry<String, ClanScore> entry : scores.entrySet()) {
            String name = "clans_" + entry.getKey();
            // The full name, such as clans_kdr, is used as board name, title and first display
            // line.
            new ClanLeaderBoard(this, instance, name, new ClanRequester(this, entry), name, BoardType.DEFAULT, "", "", name, "#{rank} {name}", "{value}", "");
        }
    }

    static int getCounter() {
        return counter;
    }

    static void setCounter(int value) {
        counter = value;
    }

    static SimpleClans getSimpleClans() {
        return simpleClans;
    }
}
