// Stand-in for a clan of the SimpleClans plug-in: its name, leaders and the figures of its members.
package net.sacredlabyrinth.phaed.simpleclans;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain fields that a test sets directly, where SimpleClans works out size, deaths and KDR from
 * the clan's members.
 */
public class Clan {

    private final String name;
    public final List<ClanPlayer> leaders = new ArrayList<>();
    public double averageWK;
    public double balance;
    public int totalCivilian;
    public int totalDeaths;
    public double totalKDR;
    public int totalRival;
    public int size;

    public Clan(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<ClanPlayer> getLeaders() {
        return leaders;
    }

    public double getAverageWK() {
        return averageWK;
    }

    public double getBalance() {
        return balance;
    }

    public int getTotalCivilian() {
        return totalCivilian;
    }

    public int getTotalDeaths() {
        return totalDeaths;
    }

    public double getTotalKDR() {
        return totalKDR;
    }

    public int getTotalRival() {
        return totalRival;
    }

    public int getSize() {
        return size;
    }
}
