/*
 * Builds a sorted clan ranking. Each clan from the SimpleClans clan manager becomes a key of its
 * name and first leader's name, mapped to the double from the ClanScore stored in the entry's
 * value, and the map goes to the plugin's sorter. A static counter on ClanCollectorGroup decides
 * how many clans are read.
 */
package me.robin.leaderheads.datacollectors.simpleclans;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.objects.ComplexDataStructure;
import me.robin.leaderheads.objects.DataRequester;

import net.sacredlabyrinth.phaed.simpleclans.Clan;
import net.sacredlabyrinth.phaed.simpleclans.managers.ClanManager;

class ClanRequester
extends DataRequester {

    final Map.Entry scoreEntry;
    final ClanCollectorGroup group;

    ClanRequester(ClanCollectorGroup group, Map.Entry entry) {
        this.group = group;
        this.scoreEntry = entry;
    }

    @Override
    public List<Map.Entry<Object, Object>> getData(LeaderHeads leaderHeads) {
        // The counter is read once, so the loop and the later increment both use the same snapshot
        // even if another requester changes it meanwhile.
        int counter = ClanCollectorGroup.getCounter();
        HashMap map = new HashMap();
        ClanManager clanManager = ClanCollectorGroup.getSimpleClans().getClanManager();
        for (Clan clan : clanManager.getClans()) {
            // Leader index 0 is taken as the clan's representative name, so each clan needs at
            // least one leader for this call.
            map.put(new ComplexDataStructure(clan.getName(), clan.getLeaders().get(0).getName()), ((ClanScore)this.scoreEntry.getValue()).score(clan));
            // a non-zero counter stops after the first clan
            if (counter != 0) break;
        }
        List list = leaderHeads.getSorter().sort(map);
        // In mode 0 the counter never advances, so a zero counter keeps reading every clan on
        // every call; otherwise it rises by one per call.
        if (CollectorConfig.getMode() != 0) {
            ClanCollectorGroup.setCounter(counter+1);
        }
        return list;
    }
}
